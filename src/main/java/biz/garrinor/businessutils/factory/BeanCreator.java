package biz.garrinor.businessutils.factory;

import biz.garrinor.integration.core.Context;
import biz.garrinor.logging.core.LogLevel;
import biz.garrinor.logging.core.LogWriter;
import biz.garrinor.logging.core.MessageBuilder;
import biz.garrinor.logging.imp.LogWriterFactory;

import java.util.Map;

import org.apache.commons.lang.Validate;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/**
 * the class creates a product (implementor) according with product's code using
 * spring context.<br>
 * It looks in spring config files a map where for key is there is an implementor
 * of the class as a value. Sounds hard, but it is a map to bind a product's code
 * with a product's implementation. For example, look it {@link AbstractBeanFactory}
 *
 * @param <T>
 */
public class BeanCreator<T> {

	/**
	 * the bean id of the map binding product codes to products
	 */
	private String beanId;
	
	/**
	 * log writer
	 */
	private static final LogWriter LOG = LogWriterFactory.makeLogWriter();

	/**
	 * a constructor takes a base bean id - a map's bean id
	 * 
	 * @param baseBeanId
	 */
	public BeanCreator(String baseBeanId) {
		Validate.notEmpty(baseBeanId, "bean base id can't be empty");
		this.beanId = baseBeanId;
	}

	/**
	 * The method returns an object which implements the product's interface
	 *
	 * @param productName an unique name of a desired product 
	 * @param parameter a text parameter passed to a partial factory
	 * 
	 * @return a product 
	 */
	public T create(String productName, String parameter) {
		// Without a beans context this returns null, and the caller falls back to makeStatic.
		if (Context.containsBeansContext()) {
			// A bean with this id that is not a Map fails here with ClassCastException.
			@SuppressWarnings("unchecked")
			Map<String, Object> productCodeToProduct = 
					(Map<String, Object>) getBean(beanId);
			// Null when getBean found no such bean.
			if (productCodeToProduct != null) {
				Object product = productCodeToProduct.get(productName);
				if (product == null) {
					return null;
				}
				// A PartialFactory value is not returned itself. Its make result, built from
				// parameter, is returned instead.
				if (product instanceof PartialFactory) {
					PartialFactory partialFactory = (PartialFactory) product;
					return (T) partialFactory.make(parameter);
				}
				return (T) product;
			}
		}
		return null;
	}
	
	/**
	 * the method returns the bean with the given id, null if there is not one
	 * 
	 * @param beansMapId the map's identity
	 * 
	 * @return the bean
	 */
	private Object getBean(String beansMapId) {
		try {
			// Only a missing bean is swallowed and logged at TRACE. Any other context failure
			// propagates to make.
			return Context.getBean(beansMapId);
		} catch (NoSuchBeanDefinitionException nsbde) {
			String message = 
					new MessageBuilder().addMessage("Can't find a bean " + 
							beansMapId + " ").addThrowable(nsbde).getMessage();
			LOG.writeLog(LogLevel.TRACE, BeanCreator.class, message);
			return null;
		}
	}
}
