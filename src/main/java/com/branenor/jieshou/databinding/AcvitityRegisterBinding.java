/*
 * Connects the register form to a RegisterViewModel. The four text boxes take slots 0 to 3 both in
 * the view lookup and in observable registration, so index i of edits, of the field array and of
 * updateRegistration names the same input. An edit in a box writes into its field. A change to a
 * field marks the binding dirty, and the rebind copies each field back into its box.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenor.jieshou.R;
import com.branenor.jieshou.customview.CountdownTextView;
import com.branenor.jieshou.ui.register.RegisterViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a RegisterViewModel to acvitity_register: the four text fields both ways (observable slots 0 to 3), and the
 * back, send code and register commands.
 */
public class AcvitityRegisterBinding extends AppDataBinding<RegisterViewModel> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mobile, 0);
        sViewsWithIds.put(R.id.code, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.passwordTWo, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.register, 5);
        sViewsWithIds.put(R.id.sendCode, 6);
    }
    public final CountdownTextView sendCode;
    /**
     * In the order mobile, code, password, passwordTWo, matching the field array built in
     * executeBindings.
     */
    private final EditText[] edits = new EditText[4];
    private final View back;
    private final View register;

    public AcvitityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AcvitityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each ObservableField that executeBindings registers in slots
        // 0 to 3.
        super(bindingComponent, root, 4);
        for (int i = 0; i < 4; i++) {
            edits[i] = (EditText) bindings[i];
        }
        back = (View) bindings[4];
        register = (View) bindings[5];
        sendCode = (CountdownTextView) bindings[6];
    }

    @Override
    protected void executeBindings(RegisterViewModel viewModel) {
        ObservableField<String>[] fields = new ObservableField[]{viewModel.mobile, viewModel.code, viewModel.password, viewModel.passwordTWo};
        for (int i = 0; i < 4; i++) {
            ObservableField<String> field = fields[i];
            EditText edit = edits[i];
            // Registering again on each rebind moves slot i to the current view model's field if
            // the view model has changed.
            updateRegistration(i, field);
            // setText skips equal text, so the watcher's write back ends here
            TextViewBindingAdapter.setText(edit, field.get());
            TextViewBindingAdapter.setTextWatcher(edit, null, null, null, () -> field.set(TextViewBindingAdapter.getTextString(edit)));
        }
        ViewAdapter.onClickCommand(back, viewModel.onBackClickCommand, false);
        // sendCode is a CountdownTextView, so while its countdown runs, its own performClick can
        // keep this command from firing.
        ViewAdapter.onClickCommand(sendCode, viewModel.onSendCodeClickCommand, false);
        ViewAdapter.onClickCommand(register, viewModel.onRegisterClickCommand, false);
    }
}
