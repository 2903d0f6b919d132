/*
 * Robolectric tests for the IM screens. Each test logs in a parent through Harness, waits for the
 * IM layer to report that user, adds a contact and opens the message list from the class tab. Rows
 * and notifications are checked against what the IM manager holds and what the notification shadow
 * recorded.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.quavolia.im.chatui.ui.ChatActivity;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.growth.ui.OtherGrowthActivity;
import com.quavolia.model.home.ui.MainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Chat from the class circle, the new-message notification, and a contact's growth diary. */
public class ChatTest extends Harness {

	/** A new app process: no chat screen is open (a static that activities of earlier tests, never destroyed, leave set). */
	@Before
	public void noChatOpen() {
		// Without this reset, a chat screen left over from an earlier test would take incoming
		// messages and suppress the notification.
		ChatActivity.instance = null;
	}

	/** A parent logs in, a contact is added, and the class tab's imTil opens the message screen. */
	private ImMainAtivity openMessages(String phone, String contact) throws Exception {
		MainActivity main = login(parent(phone), PASSWORD, 0);
		// IM login completes after the app login, so contacts are added only once the IM layer
		// reports this user.
		waitFor(() -> phone.equals(EMChatManager.getInstance().getCurrentUser()));
		EMContactManager.getInstance().addContact(contact);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("banji");
		// The button exists only after the class tab has built its content.
		waitFor(() -> main.findViewById(R.id.imTil) != null);
		click(main, R.id.imTil);
		return next(main, ImMainAtivity.class);
	}

	private static String row(ListView list, int position) {
		// Each adapter item is the row's display string.
		return (String) list.getAdapter().getItem(position);
	}

	private static Notification notification() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns null when no notification with this id has been posted or after cancelAll.
		return shadowOf(manager).getNotification(341);
	}

	@Test
	public void parentSendsMessageToContactFromClassCircle() throws Exception {
		ImMainAtivity im = openMessages("13800000051", TEACHER);
		ListView contacts = (ListView) im.findViewById(R.id.contact_list);
		// The contact added in openMessages is the only one, so it is row 0.
		assertEquals(TEACHER, row(contacts, 0));
		shadowOf(contacts).performItemClick(0);
		ChatActivity chat = next(im, ChatActivity.class);
		type(chat, R.id.et_sendmessage, "明天小明请假");
		click(chat, R.id.btn_send);
		// The sent text reaches the contact's conversation as its first message.
		assertEquals("明天小明请假", EMChatManager.getInstance().getConversation(TEACHER).getAllMessages().get(0).getText());
		// Chat rows show the sender before the text.
		assertEquals("13800000051: 明天小明请假", row((ListView) chat.findViewById(R.id.list), 0));
	}

	@Test
	public void newMessageRaisesNotificationThatOpensTheChat() throws Exception {
		openMessages("13800000052", TEACHER);
		EMChatManager.getInstance().deliverMessage(TEACHER, "请带[微笑]水杯");
		waitFor(() -> notification() != null);
		// The ticker shows a placeholder for the bracketed emoticon, while the chat row below
		// keeps the original text.
		assertEquals(TEACHER + ": 请带[表情]水杯", notification().tickerText.toString());
		// The intent saved in the notification's PendingIntent is the one a tap would start.
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
		ChatActivity chat = launch(ChatActivity.class, tap);
		assertEquals(TEACHER, ((TextView) chat.findViewById(R.id.chat_name)).getText().toString());
		assertEquals(TEACHER + ": 请带[微笑]水杯", row((ListView) chat.findViewById(R.id.list), 0));

		// while that chat is open, its messages go to it and raise no notification
		((NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// Sent after cancelAll, so any new notification would show up in the check below.
		EMChatManager.getInstance().deliverMessage(TEACHER, "收到");
		// Runs the work posted to the main thread, so the new row is in the list before it is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(notification());
		assertEquals(TEACHER + ": 收到", row((ListView) chat.findViewById(R.id.list), 1));
	}

	@Test
	public void contactsGrowthDiaryFromLongClick() throws Exception {
		String other = parent("13800000053");
		String uid = "";
		// Looks up the server id of the other parent by phone, since the growth post is keyed by
		// uid.
		for (Map<String, Object> u : server.state.users) if (other.equals(u.get("phone"))) uid = (String) u.get("id");
		// Posts a growth entry with no child id and no photos.
		server.call("sendgrowupinfo", "uid", uid, "child_id", "", "content", "今天学会了系鞋带", "photosinfo", "");
		server.state.growups.get(0).put("addtime", "1709294400"); // 2024-03-01 12:00 UTC
		server.state.children.get(server.state.children.size() - 1).put("birth", "2024-01-31"); // February is shorter
		ImMainAtivity im = openMessages("13800000054", other);
		ListView contacts = (ListView) im.findViewById(R.id.contact_list);
		// Builds the row views, so getChildAt(0) below has a view to long-press.
		shadowOf(contacts).populateItems();
		contacts.showContextMenuForChild(contacts.getChildAt(0)); // the list's long press on the first row
		OtherGrowthActivity growth = next(im, OtherGrowthActivity.class);
		waitFor(() -> growth.findViewById(R.id.contentText2) != null);
		// The diary screen shows the contact's name, the posted text and the child's age at the
		// time of the post.
		assertEquals(other, ((TextView) growth.findViewById(R.id.gr_item_name)).getText().toString());
		assertEquals("今天学会了系鞋带", ((TextView) growth.findViewById(R.id.contentText2)).getText().toString());
		// A birth on the 31st and a post on the 1st of March exercise the month-end case, giving
		// one month and one day.
		assertEquals("1月1天", ((TextView) growth.findViewById(R.id.ageText)).getText().toString());
	}
}
