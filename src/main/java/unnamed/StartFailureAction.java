/*
 * Zero-argument Kotlin function object that startRecognition schedules as its start timeout. When
 * it runs, it reports UnableToStart on the manager's shared error subject.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFailureAction extends Lambda implements Function0 {
    public static final StartFailureAction INSTANCE = new StartFailureAction();

    @Override
    public Object invoke() {
        // Reading the field makes sure the manager is initialized.
        SpeechRecognizerManager instance = SpeechRecognizerManager.INSTANCE;
        // Emits on the static subject, so every errorFlow() subscriber receives it.
        SpeechRecognizerManager.errorFlow.onNext(VoiceRecognizer.RecognitionError.UnableToStart);
        return Unit.INSTANCE;
    }

    public StartFailureAction() {
        // Passes arity 0 to Lambda, matching Function0.
        super(0);
    }

}
