// Stand-in for the EaseMob IM SDK 2.x: the contact list, kept in memory (empty unless a test adds a contact).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private final List<String> userNames = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	public synchronized List<String> getContactUserNames() {
		return new ArrayList<String>(userNames);
	}

	synchronized void clear() {
		userNames.clear();
	}

	// test hook: the user becomes a contact
	public synchronized void addContact(String userName) {
		userNames.add(userName);
	}
}
