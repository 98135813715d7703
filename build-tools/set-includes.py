#!/usr/bin/env python3
"""Writes the list of files in the build (one path under src/main/java per line, from the file
given or stdin) into pom.xml's app-sources includes, sorted."""
import re, sys
lines = sorted({l.strip() for l in open(sys.argv[1] if len(sys.argv) > 1 else 0) if l.strip()})
inc = "\n".join(f"                    <include>{l}</include>" for l in lines)
p = "pom.xml"
s = open(p).read()
s = re.sub(r"(<includes>\n).*?(\n\s*</includes>)", lambda m: m.group(1) + inc + m.group(2), s, count=1, flags=re.S)
open(p, "w").write(s)
