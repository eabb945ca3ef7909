/*
 * A full-size overlay that starts hidden and shows a block of text over a translucent background
 * image. The page fills it through setContent and then switches its visibility and focus itself.
 * The background is added before the label so that the text draws on top.
 */
package com.selvatix.video.lol.modules.detail;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.luxtone.lib.gdx.Page;

public class DetailDialog extends Group{

	private Page page;
	private KyxLabel label;
	private int groupWid,groupHei;

	public DetailDialog(Page page,int w,int h) {
		super(page);
		this.page = page;
		
		groupWid = w;
		groupHei = h;
		
		setSize(groupWid,groupHei);
		setVisible(false);
		setFocusAble(true);
		
		setDialogBg(this);
		addLabel();
	}

	private void addLabel() {
		label = new KyxLabel(page);
		// Leaves a 16-pixel inset on each side, so a 1920 by 1080 dialog gets a 1888 by 1048
		// label.
		label.setSize(groupWid - 32, groupHei - 32);
		label.setTextSize(36);
		// Long text wraps across many lines instead of scrolling as a marquee.
		label.setMaxLine(1000);
		label.setAlignment(4);
		label.setMarquee(false);
		label.setPosition(16, 16);
		label.setTextColor(page.getActivity().getResources().getColor(R.color.kyx_ffffff));
		addActor(label);
	}

	private void setDialogBg(Group group) {
		Image bg = new Image(page);
		bg.setDrawableResource(R.drawable.kyx_90ffffff_bg);
		bg.setSize(groupWid, groupHei);
		bg.setPosition(0, 0);
		group.addActor(bg);
	}
	
	public void setContent(String content){
		label.setText(content);
	}
}
