package biz.garrinor.logging.core;

/**
 * Stand-in for the maker's logging library: joins what it is given, in order,
 * into one message.
 */
public class MessageBuilder {

	private final StringBuilder message = new StringBuilder();

	public MessageBuilder addMessage(String text) {
		message.append(text);
		return this;
	}

	public MessageBuilder addThrowable(Throwable throwable) {
		message.append(throwable);
		return this;
	}

	public String getMessage() {
		return message.toString();
	}
}
