package biz.garrinor.businessutils.factory;

/**
 * The interface is a hook for creation a product, when the product cannot be
 * created in spring context or in a static method.
 */
public interface PartialFactory {
	
	/**
	 * creates a product
	 *
	 * @param parameter some text parameter to create a product
	 * 
	 * @return a product
	 */
	public Object make(String parameter);

}
