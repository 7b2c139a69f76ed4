/*
 * Runs the Dutch validation end to end and checks the printed report lines. It also checks that an
 * unreadable model file aborts initialisation with the path in the message.
 */
package matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.Test;

public class ValidatorDutchTest {

	@Test
	public void printsPrecisionRecallAndFMeasureForEachPairAndTheGroup() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so later tests print
		// normally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ValidatorDutch.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString("UTF-8").trim().split("\n");
		// Twenty lines are expected for the pairs and one for the group summary.
		assertEquals(21, lines.length);
		assertTrue(lines[0].matches("_pair01\tprecision [01]\\.\\d{3}\trecall [01]\\.\\d{3}\tF-measure [01]\\.\\d{3}"));
		// Each group score must be strictly above zero.
		assertTrue(lines[20], lines[20].matches("group 4 ExperimentMatcher415A\tprecision 0\\.[1-9]\\d*\trecall 0\\.[1-9]\\d*\tF-measure 0\\.[1-9]\\d*"));
	}

	@Test
	public void aFileThatCannotBeReadEndsTheRunNamingIt() {
		ValidatorDutch validator = new ValidatorDutch();
		// The expected path is prefix + "model" + toModel + pair + ".txt", taken from the message
		// asserted below.
		validator.prefix = "./models/none/";
		validator.pairs = new ArrayList<String>();
		validator.pairs.add("_pair01");
		validator.toModel = 1;
		try {
			validator.init();
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Cannot read ./models/none/model1_pair01.txt", e.getMessage());
		}
	}
}
