// Stand-in for the EaseMob IM SDK 2.x: told when the IM connection is lost, with an EMError code.
package com.easemob;

public interface EMConnectionListener {
	void onDisconnected(int error);
}
