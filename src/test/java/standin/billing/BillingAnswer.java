package standin.billing;

/** Test-only switch for the billing stand-in's answer. */
public final class BillingAnswer {
    private BillingAnswer() {
    }

    public static void paid(boolean paid) {
        BillingService.sAnswerPaid = paid;
    }
}
