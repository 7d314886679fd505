/*
 * Starts Alipay and WeChat payments and routes an Alipay result back to the activity that started
 * it. ZfbPayment stores the activity and optional fragment in fields, runs the blocking payV2 call
 * on a new thread and posts the result map to zfbHandler. The handler runs on the looper of the
 * thread that created this object. The fields are shared, so they hold whichever call came last
 * when the result arrives.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lw.laowuclub.activity.HairRedActivity;
import com.lw.laowuclub.activity.OrderDetailActivity;
import com.lw.laowuclub.activity.RechargeActivity;
import com.lw.laowuclub.activity.TradeKickerActivity;
import com.lw.laowuclub.activity.TransferAccountsActivity;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.im.fragment.ChatFragment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class PaymentUtils {

	private Activity mActivity;
	private Fragment mFragment;
	// 支付宝支付
	public void ZfbPayment(Activity activity,final String orderInfo) {
		this.mActivity = activity;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.obj = result;
				zfbHandler.sendMessage(msg);
			}
		};
		Thread thread = new Thread(payRunnable);
		thread.start();
	}
	
	/**
	 * Same as the two-argument overload, but also keeps the fragment used when the activity is a
	 * ChatActivity. The two-argument form leaves any earlier mFragment in place.
	 */
	public void ZfbPayment(Activity activity,final String orderInfo, Fragment fragment) {
		this.mActivity = activity;
		this.mFragment = fragment;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.obj = result;
				zfbHandler.sendMessage(msg);
			}
		};
		Thread thread = new Thread(payRunnable);
		thread.start();
	}

	private Handler zfbHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
			String resultStatus = payResult.getResultStatus();
			// Status "9000" means paid: after a toast, exactly one activity callback runs, chosen
			// by the activity's type. "6001" means the user cancelled, and any other status is
			// reported as a failure.
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtil.makeToast(mActivity, "支付成功");
				if (mActivity instanceof RechargeActivity) {
					((RechargeActivity) mActivity).openDetails();
				} else if (mActivity instanceof HairRedActivity) {// 发红包
					((HairRedActivity) mActivity).finishWithResult();
				} else if (mActivity instanceof TransferAccountsActivity) {// 转账
					((TransferAccountsActivity) mActivity).finishWithResult();
				} else if (mActivity instanceof TradeKickerActivity) {// 启动交易
					((TradeKickerActivity) mActivity).onDepositPaid();
				} else if (mActivity instanceof ChatActivity) {
					// mFragment must be a ChatFragment here; with no fragment, only the toast
					// appears.
					if (mFragment != null)
						((ChatFragment) mFragment).paySuccess();
				} else if (mActivity instanceof OrderDetailActivity) {
					((OrderDetailActivity) mActivity).handlePaySuccess();
				}
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				if (TextUtils.equals(resultStatus, "6001")) {
					ToastUtil.makeToast(mActivity, "支付取消");
				} else {
					ToastUtil.makeToast(mActivity, "支付失败");
				}
			}
		}
	};
	
	/**
	 * Builds a WeChat pay request from server-supplied parameters, registers the app id and hands
	 * the request to the WeChat client; the outcome is not handled in this class.
	 */
	public void WxPayment(Context context, PayData.PayParamsData data){
		IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppid());
		api.registerApp(data.getAppid());
		PayReq request = new PayReq();
		request.appId = data.getAppid();
		request.partnerId = data.getPartnerid();
		request.prepayId= data.getPrepayid();
		request.packageValue = data.getPackage_();
		request.nonceStr= data.getNoncestr();
		request.timeStamp= data.getTimestamp();
		request.sign= data.getSign();
		api.sendReq(request);
	}
}
