/*
 * Applies one page of application results to ApplyBoundListActivity after hiding loading. Code 110
 * with a list either replaces items and reopens paging for page 1, or appends for later pages; it
 * then redraws and records the loaded page in pager. Code 131 toasts the message and ends
 * whichever refresh was running.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ApplyListHandler extends Handler
{
  final ApplyBoundListActivity activity;

  ApplyListHandler(ApplyBoundListActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    activity.hideLoading();
    switch (message.what)
    {
    case 110:
      if (message.obj != null)
      {
        ArrayList list = (ArrayList)message.obj;
        if (activity.pageInfo.count == 1)
        {
          activity.items.clear();
          activity.items.addAll(list);
          activity.listView.setHasMoreData(true);
          activity.listView.onPullDownRefreshComplete();
        }
        else
        {
          activity.items.addAll(list);
          activity.listView.onPullUpRefreshComplete();
        }
        activity.adapter.notifyDataSetChanged();
        // Only a successful load updates pager, so after a failed page it stays as before.
        activity.pager.count = activity.pageInfo.count;
      }
      break;
    case 111:
      if (message.obj != null)
      {
        activity.showToast((String)message.obj);
        if (activity.pageInfo.count == 1) {
          activity.finishRefresh();
        } else {
          activity.listView.onPullUpRefreshComplete(); // a later page may still load on the next try
        }
      }
      break;
    default:
      break;
    }
  }
}
