/*
 * Loads a Kaola product's details for the screen and reports the outcome to the inherited handler
 * as message codes: 1 with the data on success, and -1 or -2 on failure. A code of 77 instead
 * switches to a web page for the product.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;

import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class ShopKaoLaInfoactivity extends ShopBaseActivity {

	/**
	 * 加载考拉商品详情
	 */
	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void loadGoodInfo() {
		// Does nothing when no product info is present, so no dialog shows and no request is sent.
		if (goodInfo != null) {
			if (loadingDialog != null) {
				loadingDialog.show();
			}
			String id = "";
			// If the lookup throws, id stays empty and the request still goes out with that value.
			try {
				id = String.valueOf(goodInfo.get("origin_id"));
			} catch (Exception e) {

			}
			// Copied to an effectively final local so the lambda below can read it.
			String finalId = id;
			GoodService.getInstance(ShopKaoLaInfoactivity.this).getKaolaDetail(id, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
				@Override
				public void success(HashMap result) {
					Message message = new Message();
					message.what = 1;
					message.obj = result.get("data");
					handler.sendMessage(message);
				}

				@Override
				public void fail(HashMap result) {
					try {
						// A missing or non-numeric code makes Integer.valueOf throw, and the catch
						// turns that into -1.
						if (result != null && result.size()>0 && ( 404 ==Integer.valueOf(String.valueOf(result.get("code"))) ||  400 ==Integer.valueOf(String.valueOf(result.get("code"))))) {
							Message message = new Message();
							message.what = -1;
							handler.sendMessage(message);
						} else if (result != null && result.size() > 0) {
							// Any code in a non-empty result other than 77 ends like a 404: -1.
							handler.post(() -> {
								if("77".equals(String.valueOf(result.get("code")))){
									Intent intent = new Intent();
									intent.setClass(ShopKaoLaInfoactivity.this, AutoWebViewActivity1.class);
									intent.putExtra("url", "https://mall.example/uqWeb/html/mall/mallDetails.html?id=" + finalId);
									startActivity(intent);
									finish();
								} else {
									handler.sendEmptyMessage(-1);
								}
							});
						} else {
							// A null or empty result sends -2.
							Message message = new Message();
							message.what = -2;
							handler.sendMessage(message);
						}
					} catch (Exception ex) {
						Message message = new Message();
						message.what = -1;
						handler.sendMessage(message);
					}
				}
			}, ShopKaoLaInfoactivity.this));
		}

	}

}
