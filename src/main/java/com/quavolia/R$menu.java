package com.quavolia;

public final class R$menu {
    public static final int context_contact_list = 2131427328;
    public static final int delete_contact = 2131427329;
    public static final int delete_message = 2131427330;
    public static final int main = 2131427331;
    public static final int remove_from_blacklist = 2131427332;

    public R$menu() {
    }
}
