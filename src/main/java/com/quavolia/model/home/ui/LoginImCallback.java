/*
 * Receives the result of an IM login started from MainActivity. On success it stores the IM user
 * name from the "user_id" setting and the app's password. It then loads groups and conversations,
 * builds a contact map from the contact user names and fetches groups from the server. The
 * nickname update runs only if that whole block succeeds. Errors and failures are reported through
 * runnables posted with runOnUiThread.
 */
package com.quavolia.model.home.ui;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.util.EMLog;
import com.quavolia.MaiyaApplication;
import com.quavolia.im.chatui.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoginImCallback implements EMCallBack
{
    final MainActivity activity;

    LoginImCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message)
    {
        // The error code and message are not used; every error gives the same toast.
        activity.runOnUiThread(new ImLoginErrorRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status)
    {
    }

    @Override
    public void onSuccess()
    {
        MaiyaApplication.getInstance().setImUserName(MaiyaApplication.getInstance().getString("user_id", ""));
        MaiyaApplication.getInstance().setImPassword(MaiyaApplication.getInstance().password);

        // Posted before loading starts, so the success log can appear even if the loading below
        // fails.
        activity.runOnUiThread(new ImLoginSuccessRunnable(this));
        try
        {
            // 加载群组和会话
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            // 获取好友列表
            List<String> usernames = EMContactManager.getInstance().getContactUserNames();
            EMLog.d("roster", "contacts size: " + usernames.size());
            // Duplicate user names collapse into one map entry, and each User has only its name
            // set.
            Map<String, User> userlist = new HashMap<String, User>();
            for (String username : usernames)
            {
                User user = new User();
                user.setUsername(username);
                userlist.put(username, user);
            }
            MaiyaApplication.getInstance().setContactList(userlist);
            EMGroupManager.getInstance().getGroupsFromServer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            activity.runOnUiThread(new ImLoginFailRunnable(this));
            return;
        }

        // 更新当前用户的nickname
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(MaiyaApplication.nickName.trim());
        // A failed nickname update is only logged; the login still stands.
        if (!updatenick)
        {
            Log.e("LoginActivity", "update current user nick fail");
        }
    }
}
