/*
 * A preference row with a seek bar that picks one value from an evenly stepped list of BigDecimal
 * values between min and max, and stores the chosen value as a string. Reading the attributes at
 * construction sets the range fields, and each range setter rebuilds the value list. Binding
 * connects the seek bar, whose progress is an index into that list. While the thumb is dragged,
 * only the shown text changes. On release the change listener may accept the value, which is then
 * persisted, or refuse it. The index field seekbarCurrentValue is the state that every step reads
 * and writes.
 */
package org.valnoria.mobile.ui.widget.pref

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import java.math.BigDecimal
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.databinding.PrefSeekbarBinding

/**
 * Simple SeekBar Preference to show a range of values.
 */
@Deprecated("Replace with material.io Slider (in material library 1.2.+)")
class SeekbarPreference(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : Preference(context, attrs, defStyleAttr) {

    /**
     * Ordered selectable values; seek bar progress is an index into this list, so the bar's max is
     * size - 1.
     */
    private val valueList: MutableList<BigDecimal> = ArrayList()
    private val seekBarChangedListener: SeekBarChangedListener = SeekBarChangedListener()

    /**
     * Null until the first bind, so every view update goes through binding?.run and is skipped
     * before then.
     */
    private var binding: PrefSeekbarBinding? = null

    private var title: String = ""
    var min: BigDecimal = BigDecimal.ZERO
        set(newMin) {
            // BigDecimal equality includes scale, so setting 1.0 over 1 counts as a change and
            // still rebuilds the list.
            if (newMin != field) {
                field = newMin
                recalculateValueList()
                notifyChanged()
            }
        }
    var max: BigDecimal = BigDecimal.ONE
        set(newMax) {
            if (newMax != field) {
                field = newMax
                recalculateValueList()
                notifyChanged()
            }
        }
    var increment: BigDecimal = BigDecimal.ONE
        set(newIncrement) {
            if (newIncrement != field) {
                field = newIncrement
                recalculateValueList()
                notifyChanged()
            }
        }
    var initialValue: BigDecimal = BigDecimal.ZERO
        set(newInitialValue) {
            if (newInitialValue != field) {
                field = newInitialValue
                // The default is stored as a string because the value is persisted with
                // persistString.
                setDefaultValue(newInitialValue.toString())
                notifyChanged()
            }
        }
    // A resource id of 0 means no format string is used
    private var valueStringResourceId: Int? = null
        set(stringResId) {
            if (stringResId != field) {
                // A resource id of 0 is turned into null, so updateValueText only has to test for
                // null.
                field = if (stringResId == null || stringResId == 0) null else stringResId
                notifyChanged()
            }
        }
    /**
     * Holds an index into valueList, not the value itself.
     */
    private var seekbarCurrentValue: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        layoutResource = R.layout.pref_seekbar

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SeekbarPreference, defStyleAttr, 0)
        // Recycling sits in finally, so the typed array is released even if parsing a number
        // attribute throws.
        try {
            readAttributes(typedArray)
        }
        finally {
            typedArray.recycle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        val itemView = holder?.itemView ?: return
        // The binding is made again on every bind, because the item view handed in can differ
        // between binds.
        binding = DataBindingUtil.bind<PrefSeekbarBinding>(itemView)
        binding?.run {
            titleTextView.text = title
        }
        binding?.run {
            seekbar.setOnSeekBarChangeListener(seekBarChangedListener)
            // For min 0, max 1 and increment 0.25 the list is 0, 0.25, 0.5, 0.75, 1, which gives a
            // seek bar max of 4.
            seekbar.max = valueList.size - 1
            seekbar.progress = seekbarCurrentValue
        }
        updateValueText()
        isEnabled = isEnabled
    }

    /*
     * Restores the persisted value, or falls back to the default value.
     */
    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any?) {
        val newInitialValue: BigDecimal = if (restorePersistedValue) {
            // The persisted string is parsed back to a BigDecimal; the value at the current index
            // is the fallback.
            BigDecimal(getPersistedString(valueList[seekbarCurrentValue].toString()))
        }
        else {
            BigDecimal(defaultValue as String)
        }
        // The value is mapped back to its index, and setValue persists it and notifies.
        setValue(findValueIndexInList(newInitialValue))
    }

    override fun onGetDefaultValue(typedArray: TypedArray, index: Int): Any {
        return initialValue
    }

    override fun setEnabled(enabled: Boolean) {
        binding?.run {
            seekbar.isEnabled = enabled
            titleTextView.isEnabled = enabled
            valueTextView.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    override fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
        binding?.run {
            titleTextView.text = title
        }
    }

    /**
     * Updates the TextView next to the SeekBar to display the current value.
     */
    private fun updateValueText() {
        // For an index of 2 in the list above, the text is "0.5", or the format resource filled
        // with "0.5".
        val numericValue = valueList[seekbarCurrentValue].toString()
        val displayValue = String.format(numericValue)
        val fmtValueString = valueStringResourceId
        if (fmtValueString != null) {
            binding?.run {
                valueTextView.text = this@SeekbarPreference.context.getString(fmtValueString, displayValue)
            }
        }
        else {
            binding?.run {
                valueTextView.text = displayValue
            }
        }
    }

    /**
     * Change the current value and notify that the preference changed.
     *
     * @param value the new value
     */
    private fun setValue(value: Int) {
        setValueInternal(value, true)
    }

    /**
     * Persists the value at the index, not the index, so changing the range later does not shift
     * what is stored.
     */
    private fun setValueInternal(value: Int, notifyChanged: Boolean) {
        seekbarCurrentValue = value
        updateValueText()

        persistString(valueList[seekbarCurrentValue].toString())
        if (notifyChanged) {
            notifyChanged()
        }
    }

    /**
     * Synchronize the preference value with the SeekBar when the user moves the thumb.
     *
     * @param seekBar the SeekBar where the value is synchronized
     */
    private fun syncValue(seekBar: SeekBar, callListener: Boolean = true) {
        val newValue = seekBar.progress
        // While dragging, only local state and text change; nothing is persisted and no listener
        // is asked.
        if (!callListener) {
            seekbarCurrentValue = newValue
            updateValueText()
        }
        else if (callChangeListener(valueList[newValue].toString())) {
            setValueInternal(newValue, false)
        }
        else {
            seekBar.progress = seekbarCurrentValue
        }
    }

    /**
     * Rebuilds the list of selectable values from min to max in steps of increment.
     */
    private fun recalculateValueList() {
        // The list is emptied first; if max or increment is not above zero it stays empty.
        valueList.clear()
        if (max > BigDecimal.ZERO && increment > BigDecimal.ZERO) {
            var currValue = min
            // For min 1, max 2 and increment 0.3 the loop adds 1, 1.3, 1.6 and 1.9, then stops
            // because 2.2 exceeds max.
            while (currValue <= max) {
                valueList.add(currValue)
                currValue = currValue.add(increment)
            }
            binding?.run {
                seekbar.max = valueList.size - 1
            }
        }
    }

    private fun findValueIndexInList(valueToFind: BigDecimal): Int {
        // Values are compared numerically, ignoring scale, so 1.0 matches 1. Any value not found
        // falls back to index 0.
        val index = valueList.indexOfFirst { it.compareTo(valueToFind) == 0 }
        if (index < 0) {
            return 0
        }
        return index
    }

    private inner class SeekBarChangedListener : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Only releasing the thumb commits a value through the change listener.
            seekBar?.let { syncValue(it, true) }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The fromUser check keeps programmatic progress changes, such as the snap back in
            // syncValue or the one in bind, from re-entering syncValue.
            if (fromUser) {
                seekBar?.let { syncValue(it, false) }
            }
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        setTitle(typedArray.getString(R.styleable.SeekbarPreference_title) ?: "")
        min = BigDecimal(typedArray.getString(R.styleable.SeekbarPreference_seekbarMin))
        max = BigDecimal(typedArray.getString(R.styleable.SeekbarPreference_seekbarMax))
        increment = BigDecimal(typedArray.getString(R.styleable.SeekbarPreference_seekbarIncrement))
        // min, max and increment are read before the list is rebuilt, and initialValue is read
        // after it; a missing format attribute reads as 0, which means no format.
        recalculateValueList()
        initialValue = BigDecimal(typedArray.getString(R.styleable.SeekbarPreference_initialValue))
        valueStringResourceId = typedArray.getResourceId(R.styleable.SeekbarPreference_valueStringResourceId, 0)
    }
}
