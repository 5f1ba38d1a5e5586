/*
 * Checks the order in which AbstractBeanFactory.make looks for a product. An entry in the map bean
 * from factory-test-context.xml comes first, used as is or, if it is a PartialFactory, applied to
 * the parameter. Otherwise makeStatic is tried, then makeStaticPartialFactory, and
 * ProductCannotBeFound if neither gives one. Each test gets a fresh context, set as the shared
 * beans context before it and cleared and closed after it.
 */
package biz.garrinor.businessutils.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import biz.garrinor.businessutils.core.ProductCannotBeFound;
import biz.garrinor.integration.core.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class AbstractBeanFactoryTest {

	public static class PrefixingPartialFactory implements PartialFactory {

		private final String prefix;

		public PrefixingPartialFactory(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public Object make(String parameter) {
			// Prefix static partial with parameter p gives static partial p.
			return prefix + parameter;
		}
	}

	private static class TestFactory extends AbstractBeanFactory<String> {

		TestFactory(String baseBeanId) {
			super(baseBeanId);
		}

		@Override
		protected String makeStatic(String productName) {
			// known is also held by the map, so its static product shows only when the map is
			// skipped.
			return "known".equals(productName) || "static".equals(productName)
					? "static product" : null;
		}

		@Override
		protected PartialFactory makeStaticPartialFactory(String productName, String parameter) {
			return "staticPartial".equals(productName)
					? new PrefixingPartialFactory("static partial ") : null;
		}
	}

	private ClassPathXmlApplicationContext context;

	private final TestFactory factory = new TestFactory("productNameToProduct");

	@Before
	public void setBeansContext() {
		context = new ClassPathXmlApplicationContext("factory-test-context.xml");
		Context.setBeansContext(context);
	}

	@After
	public void clearBeansContext() {
		// Cleared before closing so that no later code reaches a closed context through the static
		// holder.
		Context.setBeansContext(null);
		context.close();
	}

	@Test
	public void mapEntryWinsOverMakeStatic() {
		assertEquals("map product", factory.make("known", "p"));
	}

	@Test
	public void mapEntryThatIsPartialFactoryMakesFromParameter() {
		assertEquals("map partial p", factory.make("partial", "p"));
	}

	@Test
	public void nameMissingFromMapOrNoBeansContextFallsToMakeStatic() {
		assertEquals("static product", factory.make("static", "p"));
		// With no beans context, even known, which the map holds, falls to makeStatic.
		Context.setBeansContext(null);
		assertEquals("static product", factory.make("known", "p"));
	}

	@Test
	public void staticPartialFactoryMakesWhenMakeStaticGivesNull() {
		assertEquals("static partial p", factory.make("staticPartial", "p"));
	}

	@Test
	public void nameThatNothingKnowsIsNotFound() {
		try {
			factory.make("unknown", "p");
			fail();
		} catch (ProductCannotBeFound e) {
			// The message carries the product name that failed, here unknown.
			assertEquals("name unknown not supported", e.getMessage());
		}
	}

	@Test
	public void missingBaseBeanFallsToMakeStatic() {
		// A base bean id with no matching bean is expected to act like an absent map rather than
		// throw.
		assertEquals("static product", new TestFactory("noSuchMap").make("known", "p"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyProductNameIsRejected() {
		factory.make("", "p");
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyBaseBeanIdIsRejected() {
		new TestFactory("");
	}
}
