/*
 * Unchecked exception for a product name that cannot be resolved; both constructors put the name
 * into the same message.
 */
package biz.garrinor.businessutils.core;

public class ProductCannotBeFound extends CoreBusinessUtilsException {

	private static final long serialVersionUID = -6180184968983391511L;

	public ProductCannotBeFound(String productName) {
		// A null name appears as the text null.
		super("name " + productName + " not supported");
	}

	public ProductCannotBeFound(String productName, Throwable cause) {
		super("name " + productName + " not supported", cause);
	}

}
