/*
 * Receives agree/disagree replies and always hides loading first. Code 130 with a ChildBinding
 * shows a success toast, removes that item from the adapter's list and redraws. Code 131 with a
 * string shows that string as a toast. Any other code only hides loading.
 */
package com.quavolia.model.teacherbj.adapter;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.teacherbj.entity.ChildBinding;

class ApplyResultHandler extends Handler
{
  final ApplyAdapter adapter;

  ApplyResultHandler(ApplyAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void handleMessage(Message message)
  {
    adapter.activity.hideLoading();
    switch (message.what)
    {
    case 130:
        //将数据从列表中移除，并更新列表
        if (message.obj != null)
        {
            adapter.activity.showToast("提交成功");
            ChildBinding info = (ChildBinding)message.obj;
            adapter.items.remove(info);
            adapter.notifyDataSetChanged();
        }
        break;
    case 131:
        if (message.obj != null)
        {
            adapter.activity.showToast((String)message.obj);
        }
        break;
    default:
        break;
    }
  }
}
