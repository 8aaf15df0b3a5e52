/*
 * Lets the user type an inquiry and send it to the feedback endpoint. onCreate wires the cancel
 * button to close the screen and the confirm button to feedback. feedback rejects empty text with
 * a toast and otherwise posts the text; the response decides whether the screen closes with a
 * confirmation mentioning the user's email or shows a failure message.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * These views are looked up once in onCreate and used by the click handlers and by feedback.
     */
    private RelativeLayout cancel;
    private RelativeLayout confirm;
    private EditText editText;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        cancel = findViewById(R.id.feedbackCancel);
        confirm = findViewById(R.id.feedbackConfirm);
        editText = findViewById(R.id.feedbackEditText);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    /**
     * Only the exact empty string is rejected, so whitespace-only text is still sent. The check
     * runs before any request, so an empty submit makes no network call.
     */
    private void feedback() {
        if (editText.getText().toString().equals("")) {
            Toast.makeText(FeedbackActivity.this, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String qna = editText.getText().toString();
            RestfulAdapter.getInstance().getNeedTokenApiService().postFeedbacks(qna).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    User user = ApplicationInfoManager.getInstance().getUser();

                    // The screen closes only on 202 with a known user, whose email appears in the
                    // confirmation. Error codes show a failure message; other codes, or a null
                    // user, leave the screen open with no message.
                    if (response.code() == 202) {
                        if (user != null) {
                            String content = "문의사항이 접수되었습니다. 관리자가 확인 후 " + user.getEmail() + " 로 회신드리도록 하겠습니다.";
                            Toast.makeText(FeedbackActivity.this, content, Toast.LENGTH_SHORT).show();
                            // The keyboard is hidden before finish so it does not stay over the
                            // previous screen.
                            CommonUtils.getInstance().hideKeyboardNonView(FeedbackActivity.this);
                            finish();
                        }
                    } else if (!response.isSuccessful()) {
                        Toast.makeText(FeedbackActivity.this, "문의사항 작성에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure shows the same message as an error status; the screen
                    // stays open and keeps the typed text.
                    Toast.makeText(FeedbackActivity.this, "문의사항 작성에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
