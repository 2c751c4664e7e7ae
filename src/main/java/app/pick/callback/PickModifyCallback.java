package app.pick.callback;

import app.ui.base.BaseView;
import com.sf.pick.bean.PickGoodsTypeBean;
import com.sf.pick.bean.PickModifyResponse;

import java.io.File;
import java.util.List;

/**
 * The pick registration screen: the goods types, the save's reply and the downloaded bill file.
 */
public interface PickModifyCallback extends BaseView {
    void onModifySuccess(PickModifyResponse response);

    void onModifyFailure(String errorMessage);

    void onError(String errorMessage);

    void onGoodsTypesLoaded(List<PickGoodsTypeBean> goodsTypeBeans);

    void onFileReady(File file);
}
