package app.prompt.callback;

/**
 * Result of the ad-personalisation prompt: true when the user restricts it.
 */
public interface PromptCallback {
    /**
     * true means consent is withheld; PromptCallbackWrapper passes !restrict to the ad SDK as
     * consent.
     */
    void onResult(boolean restrict);
}
