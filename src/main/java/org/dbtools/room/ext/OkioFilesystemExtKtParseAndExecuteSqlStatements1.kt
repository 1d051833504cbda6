package org.dbtools.room.ext
