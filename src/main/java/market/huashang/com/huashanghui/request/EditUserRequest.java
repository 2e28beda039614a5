/*
 * Builds a one-field profile edit. The field name and its new value travel as the generic pair
 * field/value, so one class serves whichever field name the caller passes. The path is user/edit
 * and the reply is an EditUserResult.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.EditUserResult;

/**
 * 修改一项个人资料, 例如 ("province_name", 地址)
 */
public class EditUserRequest extends BaseRequest<EditUserResult> {
    public EditUserRequest(Context context, String field, String value) {
        super(context);
        addParam("field", field);
        addParam("value", value);
    }

    @Override
    protected String getPath() {
        return "user/edit";
    }

    @Override
    protected Class<EditUserResult> getBeanClass() {
        return EditUserResult.class;
    }
}
