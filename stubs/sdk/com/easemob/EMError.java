// Stand-in for the EaseMob IM SDK 2.x: the error codes handed to EMConnectionListener.
package com.easemob;

public class EMError {
	public static final int CONNECTION_CONFLICT = -1014;
	public static final int USER_REMOVED = -1023;
}
