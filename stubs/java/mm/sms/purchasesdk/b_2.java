/*
 * Stand-in for the SMS purchase SDK's task: TaskThread only passes it through to its results.
 */
package mm.sms.purchasesdk;

public class b_2 {
}
