/*
 * Binds a message record into a message_item row: the sender avatar cropped to a circle and the
 * nickname, a like icon or reply text chosen by the action code, and the target shown as a picture
 * or as text. Each branch sets the visibility of both views, because rows are recycled and may
 * still carry the other case's state.
 */
package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * Empties the adapter's own data list in place and redraws, so the list stays blank until new
     * data is set or added.
     */
    public void cleatList() {
        getData().clear();
        notifyDataSetChanged();
    }

    public MessageAdapter() {
        super(R.layout.message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.RecordsBean item) {
        ImageView message_icon = helper.getView(R.id.message_icon);
        TextView message_name = helper.getView(R.id.message_name);
        TextView message_time = helper.getView(R.id.message_time);

        ImageView message_like = helper.getView(R.id.message_like);
        TextView message_tv = helper.getView(R.id.message_tv);
        TextView message_content = helper.getView(R.id.message_content);
        ImageView message_img = helper.getView(R.id.message_img);

        //1点赞


        int action = item.getAction();
        // Must not be null, since equals is called on it below; an empty string means the target
        // has no picture.
        String targetPic=item.getTargetPic();

        // Action 1 shows only the like icon; any other code hides it and shows the message content
        // as text.
        if (action == 1) {
            message_like.setVisibility(View.VISIBLE);
            message_tv.setVisibility(View.GONE);
        } else {
            message_like.setVisibility(View.GONE);
            message_tv.setVisibility(View.VISIBLE);
            message_tv.setText(item.getContent());
        }

        if(!targetPic.equals("")){
            message_img.setVisibility(View.VISIBLE);
            message_content.setVisibility(View.GONE);

            Glide.with(mContext).load(item.getTargetPic()).into(message_img);
        }else{
            message_img.setVisibility(View.GONE);
            message_content.setVisibility(View.VISIBLE);
            message_content.setText(item.getTargetContent());
        }

        Glide.with(mContext).load(item.getSenderAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(message_icon);
        message_name.setText(item.getSenderNickname());
    }
}
