/*
 * Process-wide speech recognizer that turns Android RecognitionListener callbacks into Rx streams.
 * applicationContext, recognizer and locale are static and must be set before startRecognition.
 * That call moves the state to Preparing, starts listening and schedules a timeout.
 * onReadyForSpeech cancels the timeout and moves the state to Recognizing, and onEndOfSpeech
 * returns it to NotWorking. onResults emits the first hypothesis or an Unrecognized error. Every
 * step also writes diagnostic text to logFlow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class SpeechRecognizerManager implements VoiceRecognizer, RecognitionListener {
    /**
     * Must be set before startRecognition, which otherwise throws IllegalStateException.
     */
    public static Context applicationContext;
    /**
     * When null, startListening is skipped, yet the timeout is still scheduled, so subscribers
     * later receive UnableToStart.
     */
    public static SpeechRecognizer recognizer;
    /**
     * Only its language code is sent; a null locale sends a null language extra.
     */
    public static Locale locale;
    /**
     * Handle to the scheduled start timeout; onReadyForSpeech uses it to cancel that timeout.
     */
    public static DispatchWorkItem pendingRecognition;
    public static final SpeechRecognizerManager INSTANCE = new SpeechRecognizerManager();
    /**
     * A PublishSubject, so subscribers only see results emitted after they subscribe.
     */
    public static final PublishSubject<String> resultFlow = PublishSubject.create();
    public static final PublishSubject<VoiceRecognizer.RecognitionError> errorFlow = PublishSubject.create();
    /**
     * A BehaviorSubject seeded with NotWorking, so each new subscriber immediately receives the
     * latest state.
     */
    public static final BehaviorSubject<VoiceRecognizer.RecognitionState> stateFlow =
            BehaviorSubject.createDefault(VoiceRecognizer.RecognitionState.NotWorking);
    public static final PublishSubject<String> logFlow = PublishSubject.create();

    @Override
    public Observable<String> results() {
        return resultFlow;
    }

    @Override
    public Observable<VoiceRecognizer.RecognitionState> getRecognizerState() {
        return stateFlow;
    }

    @Override
    public Observable<VoiceRecognizer.RecognitionError> errorFlow() {
        return errorFlow;
    }

    @Override
    public void onBeginningOfSpeech() {
        logFlow.onNext("on beginning of speech");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        logFlow.onNext("on end of speech");
        stateFlow.onNext(VoiceRecognizer.RecognitionState.NotWorking);
    }

    @Override
    public void onError(int errorCode) {
        logFlow.onNext("Error code: " + errorCode);
        // Codes 6 and 7 map to Unrecognized and code 9 to MicrophoneNotAvailable; any other code
        // is only logged.
        switch (errorCode) {
            case 6:
            case 7:
                errorFlow.onNext(VoiceRecognizer.RecognitionError.Unrecognized);
                break;
            case 9:
                errorFlow.onNext(VoiceRecognizer.RecognitionError.MicrophoneNotAvailable);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        StringBuilder stringBuilder = new StringBuilder("on event. Event: ")
                .append(eventType).append(". Bundle exists: ").append(params != null);

        logFlow.onNext(stringBuilder.toString());
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        StringBuilder stringBuilder = new StringBuilder("on partial results. Bundle exists: ")
                .append(partialResults != null);

        logFlow.onNext(stringBuilder.toString());
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        StringBuilder stringBuilder = new StringBuilder("on ready for speech: params exists: ")
                .append(params != null);

        logFlow.onNext(stringBuilder.toString());

        // The recognizer is ready, so the pending timeout must not fire its UnableToStart error.
        DispatchWorkItem pending = pendingRecognition;
        if (pending != null) {
            UiHandlerHolder handler = UiHandlerHolder.INSTANCE;
            handler.cancel(pending);
        }

        stateFlow.onNext(VoiceRecognizer.RecognitionState.Recognizing);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> currentResults = null;
        // A null bundle leaves the list null, which is handled the same as an empty list below.
        if (results != null) {
            currentResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        }

        StringBuilder stringBuilder = new StringBuilder("on results. result list size. ")
                .append(currentResults != null ? Integer.valueOf(currentResults.size()) : null);

        logFlow.onNext(stringBuilder.toString());

        // Null and empty results both go through onError(7), so subscribers see Unrecognized just
        // as for a recognizer error.
        if (currentResults == null) {
            onError(7);
        } else if (currentResults.isEmpty()) {
            onError(7);
        } else {
            // Only the first entry of the hypothesis list is emitted.
            resultFlow.onNext(currentResults.get(0));
        }
    }

    @Override
    public void onRmsChanged(float value) {
    }

    @Override
    public void startRecognition() {
        Context context = applicationContext;
        if (context != null) {
            // If recognition is unavailable, the state becomes Unavailable and no listening or
            // timeout is started.
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                logFlow.onNext("recognizing unavailable");
                stateFlow.onNext(VoiceRecognizer.RecognitionState.Unavailable);
                return;
            }

            try {
                stateFlow.onNext(VoiceRecognizer.RecognitionState.Preparing);
                logFlow.onNext("recognizer preparing");

                Intent recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                Locale locale = this.locale;
                String localeCode = locale != null ? locale.getLanguage() : null;
                recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeCode);

                // The supported-languages extra holds exactly one entry, the same code, which may
                // be null.
                String[] langArray = new String[]{localeCode};
                ArrayList<String> supportedLangs = new ArrayList<>(
                        Arrays.asList(langArray)
                );

                recognitionIntent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, supportedLangs);
                SpeechRecognizer speechRecognizer = recognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(recognitionIntent);
                }

                logFlow.onNext("start listening called");
                // If onReadyForSpeech does not arrive before this delay, StartFailureAction emits
                // UnableToStart.
                SpeechRecognizerManager.pendingRecognition = UiHandlerHolder.INSTANCE.postDelayed(
                        ResourcesManager.delayOf(5, 0),
                        StartFailureAction.INSTANCE
                );
            } catch (Exception e) {
                // Any exception while building the intent or starting the recognizer is reported
                // as MicrophoneNotAvailable.
                errorFlow.onNext(VoiceRecognizer.RecognitionError.MicrophoneNotAvailable);
                logFlow.onNext("caught Exception: " + e);
            }
        } else {
            throw new IllegalStateException("Must set application context before start recognizing");
        }
    }

    @Override
    public void stopRecognition() {
        // Publishes NotWorking first, so subscribers see the stop even when the recognizer is
        // null.
        stateFlow.onNext(VoiceRecognizer.RecognitionState.NotWorking);
        SpeechRecognizer speechRecognizer = recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }

    }
}
