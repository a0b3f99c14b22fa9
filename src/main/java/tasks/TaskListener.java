/*
 * Callback for the review-info request. When the task succeeds, it passes the returned ReviewInfo
 * straight to reviewManager, which shows the review flow over activity.
 */
package tasks;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Launches the review flow once the review request has succeeded.
 */
public final class TaskListener implements OnCompleteListener<ReviewInfo> {
    public final zzd reviewManager;
    public final int kind;
    public final Activity activity;

    public TaskListener(zzd reviewManager, int kind, Activity activity) {
        this.reviewManager = reviewManager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request is ignored, so the user sees no review prompt and no error is reported.
        if (task.isSuccessful()) {
            this.reviewManager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}
