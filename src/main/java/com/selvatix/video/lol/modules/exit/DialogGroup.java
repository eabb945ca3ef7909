/*
 * Each button is an image with a focusable label on top, and the label's focus swaps the image.
 * Confirm finishes the hosting activity, and cancel only dismisses the dialog.
 */
package com.selvatix.video.lol.modules.exit;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.luxtone.lib.gdx.Dialog;
import com.luxtone.lib.gdx.OnClickListener;
import com.luxtone.lib.gdx.OnFocusChangeListener;
import com.luxtone.lib.gdx.Page;

/**
 * 退出应用的弹框: 确定关闭应用, 取消关闭弹框.
 */
public class DialogGroup extends Dialog {

	private int dialogWid = 800, dialogHei = 400, buttonWid = 240, buttonHei = 80;

	public DialogGroup(final Page page) {
		super(page);
		setSize(dialogWid, dialogHei);
		// Centred on the page: on a 1920x1080 page the origin is (560, 340).
		setPosition((page.getWidth() - dialogWid) / 2, (page.getHeight() - dialogHei) / 2);

		Image bg = new Image(page);
		bg.setDrawableResource(R.drawable.kyx_default_img_detail1);
		bg.setSize(dialogWid, dialogHei);
		addActor(bg);

		KyxLabel message = new KyxLabel(page);
		message.setText("确定要退出吗？");
		message.setTextSize(44);
		message.setAlignment(1);
		message.setSize(dialogWid, 80);
		// Coordinates run bottom-up: the message band spans 240 to 320, above the buttons at 80 to
		// 160.
		message.setPosition(0, 240);
		addActor(message);

		addButton("确定", 120, new OnClickListener() {
			@Override
			public void onClick(Actor actor) {
				// Ends the whole activity rather than going back one page.
				page.getActivity().finish();
			}
		});
		// Mirrors the first button: 800 - 120 - 240 = 440, so each button sits 120 from its edge.
		addButton("取消", dialogWid - 120 - buttonWid, new OnClickListener() {
			@Override
			public void onClick(Actor actor) {
				dismiss();
			}
		});
	}

	private void addButton(String text, int x, OnClickListener listener) {
		// final so the focus listener below can swap its drawable.
		final Image bg = new Image(getPage());
		bg.setDrawableResource(R.drawable.kyx_video_item_bottom_default);
		bg.setSize(buttonWid, buttonHei);
		bg.setPosition(x, 80);
		addActor(bg);

		KyxLabel button = new KyxLabel(getPage());
		button.setText(text);
		button.setTextSize(40);
		button.setAlignment(1);
		button.setSize(buttonWid, buttonHei);
		button.setPosition(x, 80);
		// The label takes focus and clicks; the image underneath only shows the state.
		button.setFocusAble(true);
		button.setOnClickListener(listener);
		button.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChanged(Actor actor, boolean hasFocus) {
				bg.setDrawableResource(hasFocus ? R.drawable.kyx_video_item_bottom_bg : R.drawable.kyx_video_item_bottom_default);
			}
		});
		addActor(button);
	}
}
