/*
 * Receives WeChat SDK results for payment, auth and send-message calls. onCreate and onNewIntent
 * pass the incoming intent to a lazily built IWXAPI, which calls back onResp with this activity as
 * handler. A payment result is turned into JSON and posted on the default EventBus before the
 * activity decides whether to close.
 */
package com.belrebex.qoffice.zjcc.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belrebex.component.util.Jsons;
import com.belrebex.router.model.EventWeixinAuth;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public  class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI mWxApi;
	/**
	 * Creates and registers the API client on the first call only and caches it in mWxApi, so
	 * later intents reuse the same registered instance.
	 */
	private IWXAPI getWxApi(Context cxt) {
		if(mWxApi == null) {
			mWxApi = WXAPIFactory.createWXAPI(cxt.getApplicationContext(), "YOUR_WX_APP_ID");
			mWxApi.registerApp("YOUR_WX_APP_ID");
		}		
		return mWxApi;
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			IWXAPI api = getWxApi(getApplicationContext());
			api.handleIntent(getIntent(), this);		
		} catch (Exception e ) {			
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest delivery, because a reused instance
		// can receive a second callback here.
		setIntent(intent);
		IWXAPI api = getWxApi(getApplicationContext());
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		
		// This runs before the errCode switch, so subscribers get every PayResp, including a
		// cancelled or denied payment.
		if (resp instanceof PayResp) {
			PayResp payResp = (PayResp) resp;

			EventWeixinAuth eventWeixinAuth = new EventWeixinAuth("");
			eventWeixinAuth.payInfo = Jsons.toJson(payResp);
			EventBus.getDefault().post(eventWeixinAuth);
		}

		// ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL close the activity for auth, pay and
		// send-message commands, and a denied or cancelled payment also shows a short toast saying
		// payment was not completed. Any other code or command type leaves the activity open.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
			{
				switch (resp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH:
						finish();
						break;
					case ConstantsAPI.COMMAND_PAY_BY_WX:

						finish();
						break;
					case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
						finish();
						break;

					default:
						break;

				}
				break;
			}
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
			case BaseResp.ErrCode.ERR_USER_CANCEL:
			{
				switch (resp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH:
						finish();
						break;
					case ConstantsAPI.COMMAND_PAY_BY_WX:
						Toast.makeText(this,"您未完成支付",Toast.LENGTH_SHORT).show();
						finish();
						break;
					case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
						finish();
						break;

					default:
						break;
				}

			}
			default:
				break;
		}


	}
}
