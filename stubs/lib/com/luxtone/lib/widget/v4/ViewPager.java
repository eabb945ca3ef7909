/* Stand-in for the TV UI library's ViewPager: sections, of which only the current one shows. */
package com.luxtone.lib.widget.v4;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.gdx.Page;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends Group {
	public interface OnSectionChangeListener {
		void onSectionChange(int position);
	}

	private final List<Actor> sections = new ArrayList<Actor>();
	private int section = -1;
	private OnSectionChangeListener sectionChangeListener;

	public ViewPager(Page page) {
		super(page);
	}

	public void addSection(Actor actor) {
		sections.add(actor);
		addActor(actor);
	}

	/** Ends the adding of sections: none shows until one is set. */
	public void commit() {
		for (Actor actor : sections) {
			actor.setVisible(false);
		}
	}

	public void setSection(int position) {
		for (int i = 0; i < sections.size(); i++) {
			sections.get(i).setVisible(i == position);
		}
		if (position != section) {
			section = position;
			if (sectionChangeListener != null) {
				sectionChangeListener.onSectionChange(position);
			}
		}
	}

	public int getSection() {
		return section;
	}

	public void setOnSectionChangeListener(OnSectionChangeListener listener) {
		sectionChangeListener = listener;
	}
}
