/*
 * Minimal text actor used for every caption; it is built with its owning page and holds one text
 * value.
 */
package com.selvatix.video.lol.modules.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.luxtone.lib.gdx.Page;

/**
 * 应用的文字控件. alignment: 1 居中, 2 顶部, 4 底部, 8 左对齐. 字号, 颜色, 对齐等外观由渲染器绘制, 这里只保留文字.
 */
public class KyxLabel extends Actor {

	private CharSequence text = "";

	public KyxLabel(Page page) {
		super(page);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		// null is stored as the empty string, so getText never returns null.
		this.text = text == null ? "" : text;
	}

	/**
	 * Style setters store nothing, so these values cannot be read back from the label.
	 */
	public void setTextSize(float textSize) {
	}

	public void setTextColor(int textColor) {
	}

	public void setAlignment(int alignment) {
	}

	public void setShadowLayer(float radius, float dx, float dy, int color) {
	}

	public void setMaxLine(int maxLine) {
	}

	public void setMarquee(boolean marquee) {
	}
}
