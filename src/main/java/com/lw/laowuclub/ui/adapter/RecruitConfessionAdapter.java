/*
 * Binds recruitment posts in one of two modes chosen by type. TYPE_NEED rows show a title, the
 * first district, a profit amount and a wage amount with salary and rebate period labels; other
 * rows show a head count, profit, nation, a rebate period and the full list of arrangement areas.
 * Whether the list belongs to the signed-in user is fixed once in the constructor, and it decides
 * between repeat/delete actions and a poster header with avatar, name, company, role, verification
 * mark and date. setType switches the mode for later binds.
 */
package com.lw.laowuclub.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.SpUtils;

public class RecruitConfessionAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {
	/**
	 * Display mode; it is compared with AppConstants.TYPE_NEED on every bind, so it must be
	 * non-null.
	 */
	private String type;
	/**
	 * True only when a non-empty user_id equals the "user_id" value stored in SpUtils; an empty or
	 * null argument leaves it false.
	 */
	private boolean isMyUserId;
	public RecruitConfessionAdapter(String type,String user_id) {
		super(R.layout.item_recruit_confession);
		this.type = type;
		String userId = (String) SpUtils.get("user_id", "");
		if (!TextUtils.isEmpty(user_id)&&user_id.equals(userId)) {
			isMyUserId = true;
		}
	}
	
	/**
	 * Only stores the new mode; visible rows change after the adapter is notified and rebinds
	 * them.
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	protected void convert(BaseViewHolder holder, RecruitConfessionEntity item) {
		if (type.equals(AppConstants.TYPE_NEED)) {
			holder.setGone(R.id.item_top_lin, true);
			holder.setGone(R.id.item_region_tv, false);
			holder.setText(R.id.item_name_tv, item.getTitle());
			// Only the first district is shown; an empty list clears the city text.
			holder.setText(R.id.item_city_tv, item.getDistrict().size()>0 ? item.getDistrict().get(0) : "");
			
			// A lirun of "200" gives "200元"; sizeSpan covers [length-1, length), which is just the
			// trailing unit character, at sp_17.
			String left = item.getLirun() + "元";
			holder.setText(R.id.item_center_left_tv,
					TextSpanUtils.sizeSpan(left, left.length() - 1, left.length(), R.dimen.sp_17));
			// salary_type chooses which amount fills the right column: hour and day use xinzi,
			// month uses dixin; any other value leaves both right-hand texts unchanged.
			if (item.getSalary_type().equals("hour")) {
				holder.setText(R.id.item_center_right_tv, item.getXinzi()+"元");
				holder.setText(R.id.item_bottom_right_tv, "每小时薪资");
			} else if (item.getSalary_type().equals("day")) {
				holder.setText(R.id.item_center_right_tv, item.getXinzi()+"元");
				holder.setText(R.id.item_bottom_right_tv, "每天薪资");
			} else if (item.getSalary_type().equals("month")) {
				holder.setText(R.id.item_center_right_tv, item.getDixin()+"元");
				holder.setText(R.id.item_bottom_right_tv, "每月底薪");
			}
			// fanfei_type maps one, month, day and hour to a rebate label; any other value leaves
			// the label unchanged.
			if (item.getFanfei_type().equals("one")) {
				holder.setText(R.id.item_bottom_left_tv, "一次性返费");
			} else if (item.getFanfei_type().equals("month")) {
				holder.setText(R.id.item_bottom_left_tv, "每月返费");
			} else if (item.getFanfei_type().equals("day")) {
				holder.setText(R.id.item_bottom_left_tv, "每天返费");
			} else if (item.getFanfei_type().equals("hour")) {
				holder.setText(R.id.item_bottom_left_tv, "每小时返费");
			}
		} else {
			holder.setGone(R.id.item_top_lin, false);
			holder.setGone(R.id.item_region_tv, true);
			// Same trailing-unit sizing as above, here on the head count, as in "30人".
			String left = item.getMan() + "人";
			holder.setText(R.id.item_center_left_tv,
					TextSpanUtils.sizeSpan(left, left.length() - 1, left.length(), R.dimen.sp_17));
			
			holder.setText(R.id.item_center_right_tv, item.getLirun()+"元");
			holder.setText(R.id.item_bottom_left_tv, item.getNation());
			// In this mode salary_type labels the rebate period rather than a wage.
			if (item.getSalary_type().equals("hour")) {
				holder.setText(R.id.item_bottom_right_tv, "每小时返费");
			} else if (item.getSalary_type().equals("day")) {
				holder.setText(R.id.item_bottom_right_tv, "每天返费");
			} else if (item.getSalary_type().equals("month")) {
				holder.setText(R.id.item_bottom_right_tv, "每月返费");
			}
			String cityStr = "安排区域：";
			// Each district is added with a trailing separator, so ["A","B"] gives the prefix plus
			// "A、B、" before the trim below; getDistrict() must be non-null.
			for (String city : item.getDistrict()) {
				cityStr += city + "、";
			}
			// drop the trailing separator
			if (!TextUtils.isEmpty(cityStr) && cityStr.contains("、")) {
				// With no districts the string has no separator, so only the prefix is shown.
				cityStr = cityStr.substring(0, cityStr.length() - 1);
			}
			holder.setText(R.id.item_region_tv, cityStr);
		}
		holder.setText(R.id.item_type_tv, item.getTag());
		holder.setText(R.id.item_age_tv, item.getAge());
		
		// Owner rows hide item_bottom_lin and show item_history_lin with repeat and delete wired
		// as child clicks; other rows show item_bottom_lin with the poster's details and make it
		// clickable.
		if (isMyUserId) {
			holder.setGone(R.id.item_bottom_lin, false);
			holder.setGone(R.id.item_history_lin, true);
			holder.addOnClickListener(R.id.item_repeat_tv).addOnClickListener(R.id.item_delete_tv);
		} else {
			holder.setGone(R.id.item_bottom_lin, true);
			holder.setGone(R.id.item_history_lin, false);
			ImageLoader.with(mContext).load(item.getUser().getAvatar()).asBitmap().transform(new CircleCropTransform()).into((ImageView) holder.getView(R.id.item_avatar_img));
			TextView textView = holder.getView(R.id.item_des_tv);
			
			String title = "";
			// The separator and company/role are added when either part is non-empty; a company
			// "X" with an empty role gives the name followed by "丨X".
			if (!TextUtils.isEmpty(item.getUser().getCompany_name()) || !TextUtils.isEmpty(item.getUser().getRole())) {
				title = "丨" + item.getUser().getCompany_name() + item.getUser().getRole();
			}
			textView.setText(item.getUser().getRealname() + title);
			// is_proved "1" adds the home_v icon through ViewHelper; otherwise the compound
			// drawables are cleared so a recycled view does not keep an earlier mark.
			if (item.getUser().getIs_proved().equals("1")) {
				ViewHelper.setCompoundDrawable(textView, R.mipmap.home_v, 2);
			} else {
				textView.setCompoundDrawables(null, null, null, null);
			}
			
			holder.setText(R.id.item_time_tv, "" + item.getFriendly_date());
			holder.addOnClickListener(R.id.item_bottom_lin);
		}
		
		
	}
}
