package com.quavolia.model.receiver;

public class IdJoiner {
    // Builds a key of the form "type_classId".
    public static String join(String type, String classId) {
        return type + "_" + classId;
    }
}
