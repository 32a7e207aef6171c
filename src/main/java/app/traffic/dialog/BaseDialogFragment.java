/*
 * Base for the app's dialogs, built on DialogFragment. onCreateView asks the subclass for a
 * binding, and onViewCreated then calls setupViews. onStart resizes the dialog's window and then
 * calls onStarted. onDestroyView calls clearState before the views go away. Subclasses override
 * createBinding, which is abstract, and only the hooks they need; all other hooks do nothing by
 * default.
 */
package app.traffic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Pair;

/**
 * Dialog base: the binding comes from createBinding, the views are set up in setupViews, and on
 * start the window takes getGravity() and keeps getDialogMarginPx() from each side.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Null until onCreateView runs, and replaced each time the view is created again; getBinding
     * returns it as it stands.
     */
    private VB binding;

    /**
     * Stores the pairs as the fragment's arguments.
     */
    public static void withArguments(Fragment fragment, Pair<String, ?>... pairs) {
        // bundleOf accepts only values that a Bundle can hold; any other value type throws
        // IllegalArgumentException.
        fragment.setArguments(BundleKt.bundleOf(pairs));
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * Called once per view creation; the root of the returned binding becomes the fragment's view.
     */
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    /**
     * Runs from onViewCreated, so getBinding already returns this view's binding.
     */
    public void setupViews(Bundle savedInstanceState) {
    }

    /**
     * Runs before super.onDestroyView, while the binding still refers to the views being torn
     * down.
     */
    public void clearState() {
    }

    /**
     * Margin in pixels on each side; for example, a 1080 px wide screen with a margin of 48 gives
     * a window 984 px wide.
     */
    public int getDialogMarginPx() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public void onStarted() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(isCancelable());
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = getResources().getDisplayMetrics().widthPixels - 2 * getDialogMarginPx();
            window.setAttributes(params);
        }
        // Runs after the window has its gravity and width, so subclasses see the final size.
        onStarted();
    }

    @Override
    public void onDestroyView() {
        clearState();
        super.onDestroyView();
    }
}
