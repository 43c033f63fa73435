/*
 * Checked error carrying a failure text that only getLocalizedMessage returns, because the
 * superclass is built without a message.
 */
package com.paytm.printgenerator;

public final class BitmapGenerationException extends Throwable {
    private final String message;

    public BitmapGenerationException(String issueMessage) {
        super();
        this.message = issueMessage;
    }

    @Override
    public String getLocalizedMessage() {
        return this.message;
    }
}
