/*
 * Evaluates one rule condition that compares two operands. Both operands are resolved against the
 * Context, the comparison is chosen by operationName, and the context's evaluator performs it. A
 * match returns the shared RulesResult.SUCCESS. A failed match, a null operation or operand, a
 * null resolved value, or an unknown operation name each return a new default RulesResult.
 */
package com.adobe.marketing.mobile.rulesengine;

import androidx.media.AudioAttributesCompat$Builder;

import com.google.android.gms.cast.zzbe;

import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public final class ComparisonExpression implements Evaluable {
    public final Operand lhs;
    public final String operationName;
    public final Operand rhs;

    /**
     * The parameters are narrower types than the fields. The left side must be an OperandFunction
     * and the right side an AudioAttributesCompat$Builder, both of which are stored as Operand.
     */
    public ComparisonExpression(OperandFunction lhs, String operationName, AudioAttributesCompat$Builder rhs) {
        this.lhs = lhs;
        this.operationName = operationName;
        this.rhs = rhs;
    }

    @Override
    public final RulesResult evaluate(Context context) throws InterruptedException, ExecutionException {
        boolean matches;
        boolean result;
        String operationName = this.operationName;
        if (operationName == null) {
            return new RulesResult();
        }
        Operand operand = this.lhs;
        if (operand == null || this.rhs == null) {
            return new RulesResult();
        }
        Object lhsValue = operand.resolve(context);
        Object rhsValue = this.rhs.resolve(context);
        if (lhsValue == null || rhsValue == null) {
            // Message is built but not used
            String.format("Comparison %s %s %s returned false", lhsValue, operationName, rhsValue);
            return new RulesResult();
        }
        zzbe evaluator = context.evaluator;
        // Calling getClass() throws a NullPointerException here if the context has no evaluator.
        // This happens before any comparison runs.
        evaluator.getClass();
        ConditionEvaluator$Option caseInsensitive = ConditionEvaluator$Option.CASE_INSENSITIVE;
        switch (operationName) {
            case "equals":
                matches = evaluator.checkEqual(lhsValue, rhsValue);
                break;
            case "notContains":
                matches = !evaluator.contains(lhsValue, rhsValue);
                break;
            // The four numeric cases parse both values with tryParseDouble and return false if
            // either result is null. That means lessThan and greaterEqual can both be false for
            // the same pair, so they are not complements.
            case "lessThan": {
                Double left = zzbe.tryParseDouble(lhsValue);
                Double right = zzbe.tryParseDouble(rhsValue);
                result = left != null && right != null && left.doubleValue() < right.doubleValue();
                matches = result;
                break;
            }
            case "lessEqual": {
                Double left = zzbe.tryParseDouble(lhsValue);
                Double right = zzbe.tryParseDouble(rhsValue);
                result = left != null && right != null && left.doubleValue() <= right.doubleValue();
                matches = result;
                break;
            }
            case "contains":
                matches = evaluator.contains(lhsValue, rhsValue);
                break;
            case "startsWith":
                if ((lhsValue instanceof String) && (rhsValue instanceof String)) {
                    // Pattern.quote makes regex characters in rhs count literally, and (?s) lets
                    // .* span newlines. (?i) is added only when the evaluator's option is
                    // CASE_INSENSITIVE. For example, "Hello" starts with "he" only in that mode.
                    result = lhsValue.toString().matches("(?s)" + (evaluator.zza == caseInsensitive ? "(?i)" : "") + Pattern.quote(rhsValue.toString()) + ".*");
                    matches = result;
                    break;
                }
                matches = false;
                break;
            case "endsWith":
                if ((lhsValue instanceof String) && (rhsValue instanceof String)) {
                    // matches() must cover the whole lhs, so the quoted rhs has to sit at its very
                    // end. Non-string operands skip the regex and give false.
                    result = lhsValue.toString().matches((evaluator.zza == caseInsensitive ? "(?i)" : "") + ".*" + Pattern.quote(rhsValue.toString()));
                    matches = result;
                    break;
                }
                matches = false;
                break;
            case "greaterThan": {
                Double left = zzbe.tryParseDouble(lhsValue);
                Double right = zzbe.tryParseDouble(rhsValue);
                result = left != null && right != null && left.doubleValue() > right.doubleValue();
                matches = result;
                break;
            }
            case "notEquals":
                // notEquals is the exact negation of checkEqual. Unlike the numeric cases, it is
                // true whenever equals is false.
                matches = !evaluator.checkEqual(lhsValue, rhsValue);
                break;
            case "greaterEqual": {
                Double left = zzbe.tryParseDouble(lhsValue);
                Double right = zzbe.tryParseDouble(rhsValue);
                result = left != null && right != null && left.doubleValue() >= right.doubleValue();
                matches = result;
                break;
            }
            default:
                return new RulesResult();
        }
        return matches ? RulesResult.SUCCESS : new RulesResult();
    }
}
