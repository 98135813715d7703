package unnamed;

import io.reactivex.Observable;

/**
 * Speech recognition as the voice input screens use it: start and stop, with the results, the
 * recognizer's state and its errors as streams.
 */
public interface VoiceRecognizer {
    Observable<String> results();

    Observable<RecognitionState> getRecognizerState();

    Observable<RecognitionError> errorFlow();

    void startRecognition();

    void stopRecognition();

    /** The voice input screen reads these by ordinal. */
    enum RecognitionState {
        Unavailable,
        NotWorking,
        Preparing,
        Recognizing
    }

    /** The voice input screen reads these by ordinal. */
    enum RecognitionError {
        Unrecognized,
        MicrophoneNotAvailable,
        UnableToStart
    }
}
