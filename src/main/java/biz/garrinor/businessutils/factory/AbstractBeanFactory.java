package biz.garrinor.businessutils.factory;

import biz.garrinor.businessutils.core.ProductCannotBeFound;

import org.apache.commons.lang.Validate;

/**
 * The class creates a bean according with product's name.<br>
 * The algorithm works in 3 steps:
 * <ul>
 * 	<li> Search a bean in Spring-context.
 * 		<p> It looks in spring config files a map where for key is there is an 
 * 	  implementor of the class as a value. Sounds hard, but it is a map to bind
 *    a product's code with a product's implementation. For instance,<br>
 *    <br>
 *    <code>	&lt;util:map id="storageTypeToStorage">
 *    	&lt;entry key="txt" value-ref="txtStorage" />
 * 			&lt;entry key="fileText" value-ref="fileTxt" />
 * 			&lt;entry key="cashe" value-ref="cashe" />
 * 			&lt;entry key="ecm" value-ref="extStorage" />
 * 			&lt;entry key="EcmText" value-ref="extStorage" />
 * 			&lt;entry key="EcmCsv" value-ref="extStorage" />
 * 			...
 *  	&lt;/util:map></code>
 *  	<li> {@link #makeStatic(String)} - creates an implementator of the 
 *  	class inside the class
 *  	<li> {@link #makeStaticPartialFactory} - takes a partial factory and
 *    creates an implementor through the partial factory
 * </ul>
 *
 * @see PartialFactory
 *
 * @param <T>
 */
public abstract class AbstractBeanFactory<T> {

	/**
	 * base bean id of a map to find an implementation 
	 * {@link BeanCreator#create(String, String)}
	 */
	private String baseBeanId;

	/**
	 * makes a new factory with a base bean id - an id to find map in spring
	 * context {@link BeanCreator#create(String, String)}
	 * 
	 * @param baseBeanId
	 */
	public AbstractBeanFactory(String baseBeanId) {
		// Null or empty ids throw IllegalArgumentException.
		Validate.notEmpty(baseBeanId, "base bean id can't be empty");
		this.baseBeanId = baseBeanId;
	}
	
	/**
	 * the method hooks a product creation
	 * 
	 * @param productName the unique name of a desired product
	 * 
	 * @return product's object
	 */
	protected abstract T makeStatic(String productName);
	
	/**
	 * the method executes in {@link #make(String, String)} as the last step.
	 * By default the method returns <b>null</b>.
	 * 
	 * @param productName the unique name of a desired product
	 * @param parameter a text parameter to create a product 
	 */
	protected PartialFactory makeStaticPartialFactory(String productName, String parameter) {
		// With this default, the third step yields nothing and make throws ProductCannotBeFound.
		return null;
	}
	
	/**
	 * the method is the last step {@link #make(String, String)}
	 * 
	 * @param productName the unique name of a desired product
	 * @param parameter a text parameter to create a product
	 * 
	 * @return a product
	 */
	private T makeFromStaticPartialFactory(String productName, String parameter) {
		PartialFactory partialFactory = makeStaticPartialFactory(productName, parameter);
		if (partialFactory != null) {
			// T is erased, so a product of the wrong type fails with ClassCastException at the
			// caller's use, not here.
			return (T) partialFactory.make(parameter);
		} else {
			return null;
		}
	}
	
	/**
	 * the method executes the factory's algorithm and create a product
	 * 
	 * @param productName the unique name of a desired product
	 * @param parameter a text parameter to create a product
	 * 
	 * @return a product
	 */
	public T make(String productName, String parameter) {
		// Null or empty names are rejected with IllegalArgumentException before any lookup.
		Validate.notEmpty(productName, "name can't be empty");
		// A new creator per call, so the context is queried on every make.
		BeanCreator<T> beanCreator = new BeanCreator<T>(baseBeanId);
		// Lookup order is fixed: a Spring map entry wins over makeStatic, which wins over the
		// partial factory. Each later step runs only when the earlier ones returned null.
		T product = beanCreator.create(productName, parameter);
		if (product == null ) {
			// Implementations must return null, not throw, for names they don't know, so the
			// partial factory step still gets its turn.
			product = makeStatic(productName);
		}
		if (product == null) {
			product = makeFromStaticPartialFactory(productName, parameter);
		}
		if (product != null) {
			return product;
		} else {
			// Reached only when all three steps returned null.
			throw new ProductCannotBeFound(productName);
		}
	}
}
