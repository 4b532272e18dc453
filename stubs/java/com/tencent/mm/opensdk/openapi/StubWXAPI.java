// Stand-in for WeChat itself (absent here): a sign-in request is answered at once through the app's own WXEntryActivity;
// a share or a mini-program launch prints one line of what WeChat would show or open.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.UUID;

class StubWXAPI implements IWXAPI {

    private static final String EXTRA_TYPE = "stub_wx_type";
    private static final String EXTRA_CODE = "stub_wx_code";
    private static final String EXTRA_STATE = "stub_wx_state";
    private static final String EXTRA_ERR_CODE = "stub_wx_err_code";
    private static final int AUTH_TYPE = 1;

    private final Context context;
    private String appId;

    StubWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Req authReq = (SendAuth.Req) req;
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, authReq.getType());
            // The code is a random 32-hex-digit string made here, not one issued by WeChat.
            intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
            intent.putExtra(EXTRA_STATE, authReq.state);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            context.startActivity(intent);
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req shareReq = (SendMessageToWX.Req) req;
            WXMediaMessage message = shareReq.message;
            String url = message.mediaObject instanceof WXWebpageObject ? ((WXWebpageObject) message.mediaObject).webpageUrl : null;
            String thumb = message.thumbData != null ? message.thumbData.length + " bytes" : "none";
            System.out.println("WeChat share to " + (shareReq.scene == SendMessageToWX.Req.WXSceneTimeline ? "moments" : "chat")
                    + ": title=" + message.title + ", description=" + message.description + ", url=" + url + ", thumbnail=" + thumb);
        } else if (req instanceof WXLaunchMiniProgram.Req) {
            WXLaunchMiniProgram.Req launchReq = (WXLaunchMiniProgram.Req) req;
            System.out.println("WeChat mini program: name=" + launchReq.userName + ", path=" + launchReq.path + ", type=" + launchReq.miniprogramType);
        }
        // Returns true for any request, including types it neither handles nor prints.
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        // Only this stub's own sign-in extras are understood; intents that WeChat itself sends are
        // refused here.
        if (intent.getIntExtra(EXTRA_TYPE, 0) != AUTH_TYPE) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
