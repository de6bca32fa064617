// Stand-in for the channel (sign-in) SDK's error type.
package prj.chameleon.channelapi.exception;

public class JunhaiRuntimeException extends RuntimeException {
    public JunhaiRuntimeException(String message) {
        super(message);
    }
}
