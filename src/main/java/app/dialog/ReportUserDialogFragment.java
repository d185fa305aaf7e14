/*
 * Inflates the report layout and wires its two buttons; each button dismisses the dialog first and
 * then passes its outcome to reportListener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.developer.livevideocall.R;

/**
 * The call screens' report dialog: the picked reason is reported (block false), or the user asks
 * to block the other user (block true).
 */
public class ReportUserDialogFragment extends DialogFragment {

    /**
     * Must be set before either button is tapped, since both click handlers call it directly.
     */
    public ReportCallback reportListener;

    public interface ReportCallback {
        void onReportResult(String reason, boolean block);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report_user, container, false);
        RadioGroup reasons = view.findViewById(R.id.report_reasons);
        view.findViewById(R.id.btn_report).setOnClickListener(v -> {
            // Looks up the radio button the group has checked and sends its label as the reason.
            RadioButton reason = view.findViewById(reasons.getCheckedRadioButtonId());
            dismiss();
            reportListener.onReportResult(reason.getText().toString(), false);
        });
        view.findViewById(R.id.btn_block).setOnClickListener(v -> {
            dismiss();
            // Blocking carries no reason, so an empty string goes along with block true.
            reportListener.onReportResult("", true);
        });
        return view;
    }
}
