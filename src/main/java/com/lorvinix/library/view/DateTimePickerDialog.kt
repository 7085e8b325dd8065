package com.lorvinix.library.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker

import com.lorvinix.library.databinding.ViewDateTimeBinding

/**
 * Date and time picker in one dialog. The listener gets the picked values when the positive
 * button is pressed; months are 0-based as in Calendar.
 */
class DateTimePickerDialog(context: Context, private val listener: OnTimeSetListener?) :
  AlertDialog(context), DialogInterface.OnClickListener {

  private val binding = ViewDateTimeBinding.inflate(LayoutInflater.from(context))

  init {
    binding.timePicker.setIs24HourView(true)
    setView(binding.root)
    setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
    setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
  }

  fun setDatePicker(year: Int, monthOfYear: Int, dayOfMonth: Int) {
    binding.datePicker.updateDate(year, monthOfYear, dayOfMonth)
  }

  /**
   * Hides the time part, leaving a plain date picker.
   */
  fun setTimePickerUnVisiable() {
    binding.timePicker.visibility = View.GONE
  }

  override fun onClick(dialog: DialogInterface?, which: Int) {
    if (which == BUTTON_POSITIVE) {
      val datePicker = binding.datePicker
      val timePicker = binding.timePicker
      datePicker.clearFocus()
      timePicker.clearFocus()
      listener?.onTimeSet(
        datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth,
        timePicker, timePicker.hour, timePicker.minute
      )
    }
  }

  fun interface OnTimeSetListener {
    fun onTimeSet(
      datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int,
      timePicker: TimePicker, hourOfDay: Int, minute: Int
    )
  }
}
