package biz.garrinor.integration.core;

import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the maker's integration library: holds one Spring beans context
 * and hands bean lookups on to it.
 */
public final class Context {

	private static ApplicationContext beansContext;

	public static void setBeansContext(ApplicationContext context) {
		beansContext = context;
	}

	public static boolean containsBeansContext() {
		return beansContext != null;
	}

	// An unknown id throws Spring's NoSuchBeanDefinitionException.
	public static Object getBean(String id) {
		return beansContext.getBean(id);
	}
}
