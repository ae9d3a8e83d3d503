/*
 * Replacement of the app's UI library: a container. It lays its children out by its layout: box (one
 * under another), grid, or border ("North", "Center", "South").
 */
package unnamed;

import java.util.Vector;

public class e extends p
{
	final Vector children = new Vector();
	private final Vector constraints = new Vector();
	private Object layout;

	e()
	{
	}

	public e(at layout)
	{
		this.layout = layout;
	}

	public void a(at layout)
	{
		this.layout = layout;
	}

	public void a(am layout)
	{
		this.layout = layout;
	}

	public void a(ay layout)
	{
		this.layout = layout;
	}

	public void a_16(p child)
	{
		add("", child);
	}

	public void f_4()
	{
		synchronized (l.lock)
		{
			children.removeAllElements();
			constraints.removeAllElements();
		}
	}

	/** The position of a child, counted from 0 in the order they were added. */
	public int indexOf(p child)
	{
		return children.indexOf(child);
	}

	void add(Object constraint, p child)
	{
		synchronized (l.lock)
		{
			children.addElement(child);
			constraints.addElement(constraint);
			child.parent = this;
		}
	}

	public bq a_11()
	{
		int width = 0, height = 0, cellHeight = 0;
		for (int i = 0; i < children.size(); i++)
		{
			p child = (p) children.elementAt(i);
			width = Math.max(width, child.j());
			height += child.k();
			cellHeight = Math.max(cellHeight, child.k());
		}
		if (layout instanceof ay)
		{
			ay grid = (ay) layout;
			return new bq(width * grid.columns, cellHeight * rows(grid));
		}
		return new bq(width, height);
	}

	private int rows(ay grid)
	{
		return Math.max(grid.rows, (children.size() + grid.columns - 1) / grid.columns);
	}

	void place(int slotX, int slotY, int slotWidth, int slotHeight)
	{
		super.place(slotX, slotY, slotWidth, slotHeight);
		layout(w, h);
	}

	/** Places the children in an area of the given size at this container's origin. */
	void layout(int width, int height)
	{
		int top = 0, bottom = height;
		for (int i = 0; i < children.size(); i++)
		{
			p child = (p) children.elementAt(i);
			if ("North".equals(constraints.elementAt(i)))
			{
				child.place(0, top, width, child.k());
				top += child.k();
			}
			else if ("South".equals(constraints.elementAt(i)))
			{
				bottom -= child.k();
				child.place(0, bottom, width, child.k());
			}
		}
		for (int i = 0; i < children.size(); i++)
		{
			p child = (p) children.elementAt(i);
			if (layout instanceof ay)
			{
				ay grid = (ay) layout;
				int cellWidth = width / grid.columns, cellHeight = height / rows(grid);
				child.place(i % grid.columns * cellWidth, i / grid.columns * cellHeight, cellWidth, cellHeight);
			}
			else if (layout instanceof am && !"North".equals(constraints.elementAt(i)) && !"South".equals(constraints.elementAt(i)))
			{
				child.place(0, top, width, bottom - top);
			}
			else if (!(layout instanceof am))
			{
				child.place(0, top, width, child.k());
				top += child.k();
			}
		}
	}

	void paint(c graphics)
	{
		super.paint(graphics);
		for (int i = 0; i < children.size(); i++)
		{
			paintAt(graphics, (p) children.elementAt(i));
		}
	}

	p hit(int pointX, int pointY)
	{
		for (int i = children.size() - 1; i >= 0; i--)
		{
			p child = (p) children.elementAt(i);
			if (pointX >= child.x && pointY >= child.y && pointX < child.x + child.w && pointY < child.y + child.h)
			{
				p found = child.hit(pointX - child.x, pointY - child.y);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** The first text field in this container, searched depth first. */
	ar field()
	{
		for (int i = 0; i < children.size(); i++)
		{
			Object child = children.elementAt(i);
			ar found = child instanceof ar ? (ar) child : child instanceof e ? ((e) child).field() : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
