/*
 * Hosts this GLIF layout's content in a RecyclerView and styles that list from XML attributes. k
 * finds the RecyclerView in the inflated template and wraps it in the cqg held in e. q runs after
 * the superclass constructor in every constructor and dereferences e, so k must have assigned it
 * first. q adds an optional divider decoration and start/end insets, then registers e under
 * cqg.class. h and onLayout keep using e afterwards.
 */
package com.google.android.setupdesign;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.bvf;
import unnamed.cod;
import unnamed.cos;
import unnamed.cou;
import unnamed.cph;
import unnamed.cpo;
import unnamed.cpt;
import unnamed.cpu;
import unnamed.cpv;
import unnamed.cqg;
import unnamed.cqh;
import unnamed.lh;

public class GlifRecyclerLayout extends GlifLayout {

    /**
     * Assigned only in k, from the view with id suc_layout_content; q, h and onLayout all read it.
     */
    public cqg e;


    /**
     * Passes zero for both ids and no attribute set, so q later reads attribute values from the
     * theme only.
     */
    public GlifRecyclerLayout(Context context) {
        this(context, 0, 0);
    }
    
    public GlifRecyclerLayout(Context context, AttributeSet set) {
        super(context, set);
        q(set, 0);
    }
    
    public GlifRecyclerLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);
        q(set, i);
    }
    
    public GlifRecyclerLayout(Context context, int i) {
        this(context, i, 0);
    }
    
    public GlifRecyclerLayout(Context context, int i, int j) {
        super(context, i, j);
        q(null, 0);
    }

    /**
     * Reads the cph.q attributes by index: 0 is the divider resource, 4 the above-last-item flag,
     * 1 a header inset, and 3 and 2 the start and end insets. Returns at once in the layout
     * editor, so no decoration or inset is set up there.
     */
    private final void q(AttributeSet attrs, int baseTheme) {
        if (isInEditMode()) {
            return;
        }
        cqg controller = e;
        Context context = controller.a.getContext();
        // Each branch of the controller.f test below recycles this array once, including the
        // branch that reads nothing more.
        TypedArray a = context.obtainStyledAttributes(attrs, cph.q, baseTheme, 0);
        int dividerResId = a.getResourceId(0, 0);
        // A resource id of 0 means no divider attribute, so no item decoration is added.
        if (dividerResId != 0) {
            cpv inflater = new cpu(context);
            XmlResourceParser parser = inflater.b.getXml(dividerResId);
            Object inflated;
            // The finally block closes the XML parser even if inflation throws.
            try {
                inflated = inflater.c(parser);
            } finally {
                parser.close();
            }
            cpo divider = (cpo) inflated;
            boolean dividerInsetStart = ((GlifLayout) controller.a).o();
            boolean dividerInsetEnd = ((cod) controller.a).g();
            lh dividerDecoration = new cpt(divider, dividerInsetStart, dividerInsetEnd);
            // Attribute 4 defaults to false when it is absent.
            boolean allowDividerAboveLastItem = a.getBoolean(4, false);
            dividerDecoration.m(allowDividerAboveLastItem);
            controller.b.Y(dividerDecoration);
        }
        // When controller.f is false, no inset attributes are read and controller.a is not called
        // here.
        if (!controller.f) {
            a.recycle();
        } else {
            // -1 marks an absent header inset. If it is set, it becomes the start inset and the
            // end inset is 0: 24px gives a(24, 0), and the start/end attributes are ignored.
            int headerInset = a.getDimensionPixelSize(1, -1);
            if (headerInset != -1) {
                controller.a(headerInset, 0);
            } else {
                int start = a.getDimensionPixelSize(3, 0);
                int end = a.getDimensionPixelSize(2, 0);
                boolean isGlifExpressive = bvf.k(controller.a);
                // In the expressive style, each side is replaced on its own by the configured
                // layout margin when one exists. Otherwise the attribute value, or 0, stays.
                if (isGlifExpressive) {
                    if (cou.f(context).m(cos.CONFIG_LAYOUT_MARGIN_START)) {
                        start = (int) cou.f(context).a(context, cos.CONFIG_LAYOUT_MARGIN_START);
                    }
                    if (cou.f(context).m(cos.CONFIG_LAYOUT_MARGIN_END)) {
                        end = (int) cou.f(context).a(context, cos.CONFIG_LAYOUT_MARGIN_END);
                    }
                }
                controller.a(start, end);
            }
            a.recycle();
        }
        l(cqg.class, e);
        cqh headerController = (cqh) j(cqh.class);
        RecyclerView recyclerView = e.b;
        // Goes through h, so the header is first searched inside e.c and only then in the whole
        // layout.
        View header = h(R.id.suc_layout_header);
        if (header != null) {
            m(header);
        }
        n();
    }

    /**
     * A zero template id picks the expressive or standard recycler template, depending on p for
     * this context.
     */
    @Override 
    protected View b(LayoutInflater inflater, int defaultTemplate) {
        int template = defaultTemplate;
        if (defaultTemplate == 0) {
            if (p(getContext())) {
                template = R.layout.suc_glif_recycler_expressive_template;
            } else {
                template = R.layout.suc_glif_recycler_template;
            }
        }
        return super.b(inflater, template);
    }

    /**
     * A zero container id falls back to suc_layout_content, the same id that k requires to be a
     * RecyclerView.
     */
    @Override
    protected ViewGroup c(int i) {
        int containerId = i;
        if (i == 0) {
            containerId = R.id.suc_layout_content;
        }
        return super.c(containerId);
    }

    /**
     * Searches e.c first when it is non-null, so a match there wins over a view with the same id
     * elsewhere. Falls back to the plain view lookup.
     */
    @Override
    public final View h(int id) {
        View container = e.c;
        View view = null;
        if (container != null) {
            view = container.findViewById(id);
        }
        if (view != null) {
            return view;
        }
        return super.findViewById(id);
    }

    /**
     * Fails fast with IllegalStateException when the template has no RecyclerView at
     * suc_layout_content, for example a custom template that uses a plain container there.
     */
    @Override
    protected void k() {
        View contentRecyclerView = findViewById(R.id.suc_layout_content);
        if (!(contentRecyclerView instanceof RecyclerView)) {
            throw new IllegalStateException("GlifRecyclerLayout should use a template with recycler view");
        }
        e = new cqg(this, (RecyclerView) contentRecyclerView);
    }

    /**
     * After the normal layout pass, calls controller.b(). This repeats on each layout while
     * controller.e is still null.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        cqg controller = e;
        if (controller.e == null) {
            controller.b();
        }
    }
}
