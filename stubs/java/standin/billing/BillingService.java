// Stand-in for the outside billing (payment) service the app hands an order to: no payment can be
// made here, so it answers unpaid. Only code among the tests (in this package) may switch it to
// answer paid, to reach the app's success branch.
package standin.billing;

import android.os.Handler;
import android.os.Looper;

public final class BillingService {

    public interface Callback {
        void onResult(boolean paid);
    }

    /**
     * What the stand-in answers; false (unpaid) unless a test in this package sets it.
     */
    static boolean sAnswerPaid = false;

    private BillingService() {
    }

    /**
     * Pays the order with the chosen pay type; the answer reaches the callback later, on the main
     * thread, as a real billing service's would.
     */
    public static void pay(String payType, String orderNum, double amount, final Callback callback) {
        final boolean paid = sAnswerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(paid);
            }
        });
    }
}
