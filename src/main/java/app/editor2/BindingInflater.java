/*
 * Function-reference object that exposes FragmentRecyclerItemVideoBinding.inflate as a
 * three-argument function through g. g unboxes its three Object arguments as LayoutInflater,
 * ViewGroup and Boolean, then calls inflate with them. The shared INFLATER instance lets this
 * reference be passed wherever such a function object is accepted.
 */
package app.editor2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentRecyclerItemVideoBinding;

public final class BindingInflater extends yg.i_2
        implements xg.q_2 {

    /**
     * The arity of 3 matches the three arguments g expects. The name and signature strings
     * describe the referenced inflate method.
     */
    public static final BindingInflater INFLATER = new BindingInflater(3, FragmentRecyclerItemVideoBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentRecyclerItemVideoBinding;",
            0);

    @Override
    public Object g(Object first, Object second, Object third) {
        LayoutInflater inflater = (LayoutInflater) first;
        ViewGroup parent = (ViewGroup) second;
        // This unboxes the Boolean, so a null third argument throws NullPointerException before
        // inflate runs.
        boolean attachToParent = (Boolean) third;
        yg.j_2.f(inflater, "p0");
        return FragmentRecyclerItemVideoBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
