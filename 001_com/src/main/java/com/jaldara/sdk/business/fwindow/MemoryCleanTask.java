/*
 * Animates the floating window as a rocket rising from the bottom edge to the top. It then moves
 * the window back to the position recorded from the last touch and refreshes the badges.
 */
package com.jaldara.sdk.business.fwindow;

import android.os.AsyncTask;
import android.view.View;

class MemoryCleanTask extends AsyncTask<Void, Void, Void> {
    final FloatWindowView owner;

    MemoryCleanTask(FloatWindowView o) {
        owner = o;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // y is stepped on the background thread and applied on the UI thread in onProgressUpdate.
        // With screenHeight 1920 the loop runs 192 steps of 10 px, taking at least about 1.5 s
        // with the 8 ms sleeps. x centres the rocket, for example (1080 - 80) / 2 = 500.
        owner.layoutParams.y = owner.screenHeight;
        owner.layoutParams.x = (owner.screenWidth - owner.rocketWidth) / 2;
        while (owner.layoutParams.y > 0) {
            owner.layoutParams.y -= 10;
            this.publishProgress();
            try {
                Thread.sleep(8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        owner.rocketImg.setVisibility(View.VISIBLE);
        owner.leftBtn.setVisibility(View.GONE);
        owner.msgBubbleLayout.setVisibility(View.GONE);

        owner.windowManager.updateViewLayout(owner, owner.layoutParams);
    }

    @Override
    protected void onPostExecute(Void result) {
        owner.rocketImg.setVisibility(View.GONE);
        owner.leftBtn.setVisibility(View.VISIBLE);
        owner.windowManager.updateViewLayout(owner, owner.layoutParams);
        // The return point is the last raw touch position minus the touch offset inside the view.
        owner.layoutParams.x = (int) (owner.downRawX - owner.offsetX);
        owner.layoutParams.y = (int) (owner.downRawY - owner.offsetY);
        owner.windowManager.updateViewLayout(owner, owner.layoutParams);

        owner.refreshBadges();
    }

}
