package com.biz.dayao.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.biz.dayao.R;
import com.biz.dayao.databinding.DialogRejectReasonBinding;

/**
 * Asks for a rejection reason. tvCommit runs onCommit, which reads getReason() and dismisses the
 * dialog itself; ivClose just closes it.
 */
public class RejectedReasonDialog extends DialogFragment {
    private DialogRejectReasonBinding binding;
    private Runnable onCommit;

    public void show(@NonNull FragmentManager manager, @Nullable String tag, Runnable onCommit) {
        this.onCommit = onCommit;
        show(manager, tag);
    }

    /**
     * The trimmed text entered so far; empty before the view exists.
     */
    public String getReason() {
        return binding == null ? "" : binding.etRemark.getText().toString().trim();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_reject_reason, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogRejectReasonBinding.bind(view);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCommit.setOnClickListener(v -> {
            if (onCommit != null) {
                onCommit.run();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
