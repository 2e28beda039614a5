/*
 * Attaches the given File under the key file through addFile, with no text parameters. The path is
 * user/upload_head and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import java.io.File;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 上传头像
 */
public class UploadHeadRequest extends BaseRequest<MsgBean> {
    public UploadHeadRequest(Context context, File file) {
        super(context);
        addFile("file", file);
    }

    @Override
    protected String getPath() {
        return "user/upload_head";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}
