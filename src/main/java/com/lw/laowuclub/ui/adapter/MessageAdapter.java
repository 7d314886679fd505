package com.lw.laowuclub.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.alibaba.mobileim.utility.IMUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.SwipeItemTouchListener;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.view.SwipeItemLayout;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversation list over the IM kit. Each row is a SwipeItemLayout with a right-hand menu.
 */
public class MessageAdapter extends BaseQuickAdapter<YWConversation, BaseViewHolder> {
    /**
     * Maps raw latest content to its shortened smiley text. It is keyed by text only, and nothing
     * in this class ever removes entries.
     */
    private Map<String, CharSequence> mSmilyContentCache = new HashMap<String, CharSequence>();

    private IMSmilyCache smilyManager;
    private YWIMKit mIMKit;
    private SwipeItemTouchListener listener;

    public MessageAdapter(YWIMKit mIMKit, SwipeItemTouchListener listener) {
        super(R.layout.item_message);
        this.mIMKit = mIMKit;
        this.listener = listener;
        smilyManager = IMSmilyCache.getInstance();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YWConversation item) {
        // Only one-to-one conversations bind the avatar, the name and the avatar click. Other
        // types leave those views untouched.
        if (item.getConversationType() == YWConversationType.P2P) {
            final String userId = ((YWP2PConversationBody) item.getConversationBody()).getContact().getUserId();
            IYWContact iywContact = mIMKit.getContactService().getContactProfileInfo(userId, "YOUR_APP_KEY");
            ImageLoader.with(mContext).load(iywContact.getAvatarPath()).placeholder(R.mipmap.icon_default_user).asBitmap().transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.item_avatar_img));
            // Empty names, and names containing "ym", are shown blank.
            if (!TextUtils.isEmpty(iywContact.getShowName()) && !iywContact.getShowName().contains("ym")) {
                helper.setText(R.id.item_name_tv, iywContact.getShowName());
            } else {
                helper.setText(R.id.item_name_tv, "");
            }
            helper.getView(R.id.item_avatar_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ConnectionDataActivity.class).putExtra("userid", userId));
                }
            });
        }
        // getLatestTime is read as seconds and scaled to milliseconds. The long literal keeps the
        // product in long, so 1,500,000,000 s becomes 1,500,000,000,000 ms without overflow. The
        // time is formatted against the server time.
        helper.setText(R.id.item_time_tv, IMUtil.getFormatTime(item.getLatestTime() * 1000L, mIMKit.getIMCore().getServerTime()));
        TextView contentTv = helper.getView(R.id.item_content_tv);
        setContentData(item.getLatestContent(), contentTv);
        // The count is shown only when there are unread messages. It is hidden otherwise, so a
        // reused row shows no stale number.
        if (item.getUnreadCount() > 0) {
            helper.setVisible(R.id.item_number_tv, true);
            helper.setText(R.id.item_number_tv, item.getUnreadCount() + "");
        } else {
            helper.setVisible(R.id.item_number_tv, false);
        }
        final SwipeItemLayout swipeLayout = (SwipeItemLayout) helper.itemView;
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        View rightMenu = helper.getView(R.id.right_menu_tv);
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects changes made after
                    // binding. The swipe closes even when there is no listener.
                    listener.onRightMenuClick(item, helper.getAdapterPosition());
                }
                swipeLayout.close();
            }
        });
    }

    /**
     * Null content, or a view without paint, shows empty text.
     */
    public void setContentData(String mContent, TextView textView) {
        if (mContent == null || textView.getPaint() == null) {
            textView.setText("");
            return;
        }
        // A cache hit skips both shortening and smiley parsing.
        CharSequence cacheContent = mSmilyContentCache.get(mContent);
        if (cacheContent != null) {
            textView.setText(cacheContent);
            return;
        }
        // The text is first cut to screen width, then turned into smiley spans at sp_14 size. The
        // result is cached under the original string.
        CharSequence content = TextUtils.ellipsize(mContent, textView.getPaint(), StatusBarUtils.getScreenWidth(), textView.getEllipsize());
        content = smilyManager.getSmilySpan(mContext, String.valueOf(content),
                mContext.getResources().getDimensionPixelSize(R.dimen.sp_14), false);
        mSmilyContentCache.put(mContent, content);
        textView.setText(content);
    }
}
